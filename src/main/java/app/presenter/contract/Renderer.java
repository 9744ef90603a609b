/*
 * Combines RefreshableView, DataSource and PayApi into one contract for a single implementer.
 */
package app.presenter.contract;

import app.module.base.data.DataSource;
import app.pay.core.net.PayApi;

public interface Renderer extends RefreshableView, DataSource, PayApi {
}

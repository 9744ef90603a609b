/*
 * Interface without members that places no requirements on implementing classes.
 */
package app.presenter.contract;

public interface MarkerKeys {
}

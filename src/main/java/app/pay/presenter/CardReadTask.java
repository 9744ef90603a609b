package app.pay.presenter;

import com.lorsatix.pay.view.javabean.PosBinding;

import app.util3.PrefsHelper;

public class CardReadTask implements Runnable{
    public final PosCardPresenter presenter;
    public final int searchType;
    public final PosBinding.DataBean.CustDataBean custData;

    public CardReadTask(PosCardPresenter presenter, int searchType, PosBinding.DataBean.CustDataBean custData) {
        this.presenter = presenter;
        this.searchType = searchType;
        this.custData = custData;
    }

    /**
     * A read started again after the card check, for the last read's amount, waiting timeout
     * seconds; the cardholder's card number is shown by the screen already. Its card goes on to
     * the payment after its check (it is not read a third time).
     */
    public CardReadTask(PosCardPresenter presenter, String cardNumber, int timeout) {
        this(presenter, presenter.lastReadType, savedCustData(presenter, timeout));
    }

    private static PosBinding.DataBean.CustDataBean savedCustData(PosCardPresenter presenter, int timeout) {
        PosBinding.DataBean.CustDataBean custData = (PosBinding.DataBean.CustDataBean) PrefsHelper.getInstance()
                .getObject(presenter.cardContext, "posCustData");
        if (custData == null) {
            custData = new PosBinding.DataBean.CustDataBean();
        }
        custData.setTimeout(timeout);
        custData.setNeedPin(false);
        return custData;
    }

    @Override
    public void run() {
        // inputMode is read when the thread runs, not when the task is created. The timeout comes
        // from custData.
        presenter.cardReader.searchCard(presenter.inputMode, searchType, true, custData.getTimeout(), new CardReadCallback(this));
    }
}

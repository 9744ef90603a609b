package app.pay.presenter;

import com.lorsatix.pay.view.javabean.PosBinding;

public class CardReadTask implements Runnable{
    public final PosCardPresenter presenter;
    public final int searchType;
    public final PosBinding.DataBean.CustDataBean custData;

    public CardReadTask(PosCardPresenter presenter, int searchType, PosBinding.DataBean.CustDataBean custData) {
        this.presenter = presenter;
        this.searchType = searchType;
        this.custData = custData;
    }

    @Override
    public void run() {
        // inputMode is read when the thread runs, not when the task is created. The timeout comes
        // from custData.
        presenter.cardReader.searchCard(presenter.inputMode, searchType, true, custData.getTimeout(), new CardReadCallback(this));
    }
}

package com.landicorp.mpos.readerBase.basicCommand;

/**
 * Stand-in for the Landi reader SDK's MPosCardHolderValidResult (com.landicorp.mpos.readerBase.basicCommand, not served): the cardholder validation's step.
 */
public class MPosCardHolderValidResult {
    private CardHolderValidationStep step;

    public CardHolderValidationStep getStep() {
        return step;
    }

    public void setStep(CardHolderValidationStep step) {
        this.step = step;
    }
}

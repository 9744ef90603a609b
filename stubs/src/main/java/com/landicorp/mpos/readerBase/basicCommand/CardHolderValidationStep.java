package com.landicorp.mpos.readerBase.basicCommand;

/**
 * Stand-in for the Landi reader SDK's CardHolderValidationStep (com.landicorp.mpos.readerBase.basicCommand, not served): where the cardholder's validation stands.
 */
public enum CardHolderValidationStep {
    PIN_REQUIRED, COMPLETE
}

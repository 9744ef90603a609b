package com.vellevan.nfctool;

public class NfcEvents {
    public enum NfcEvent {
        NFCEnable, NFCDisable, CardDetect, WaitingCard, ReadingCard, ReSwipeCard, ReadCardSuccess, InputPin, Trading, TradeResult
    }
}

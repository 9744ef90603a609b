/*
 * Plain mutable holder for card fields set by whoever reads the card. Every field starts null
 * except random, which starts as an empty string.
 */
package pos.callback;

/** 刷卡或读卡器返回的卡信息载荷。 */
public class CardInfo {
    public String cardNo;
    public String track1;
    public String track2;
    public String track3;
    public String pass;
    public String icData;
    public String cardSerial;
    public String random = "";

    /**
     * Always prints cardType as 0 and cardValid as null, because the class has no such fields. The
     * other fields print as stored, with null printed literally.
     */
    @Override
    public String toString() {
        return "CardInfo{" +
                "cardType=" + 0 +
                ", cardNo='" + cardNo + '\'' +
                ", track1='" + track1 + '\'' +
                ", track2='" + track2 + '\'' +
                ", track3='" + track3 + '\'' +
                ", pass='" + pass + '\'' +
                ", icData='" + icData + '\'' +
                ", cardSerial='" + cardSerial + '\'' +
                ", cardValid='" + (String) null + '\'' +
                ", random='" + random + '\'' +
                '}';
    }
}

/*
 * Rows carry index text, used for sorting and sections, plus display and bank fields.
 */
package app.pay.citylist;

public interface IndexableItem {
    public String getItemForIndex();
    public String getDisplayInfo();
    public String getSBNo();
    public String getBankName();
    public int getID();
}

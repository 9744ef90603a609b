/*
 * A read-only indexed source of items: a count, plus access by position.
 */
package picker.adapter;

public interface ItemSource<T> {

    int getItemCount();

    T getItem(int index);
}

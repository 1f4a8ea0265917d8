package z.td.component.holder.adapter.interfaces;

/**
 * Source of the pages of a pager: the item at each position, how many there are and their titles.
 */
public interface IAdapter<T> {
    T getItem(int position);

    int getSize();

    CharSequence getPageTitle(int position);
}

package app.adapter;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * Base of the list adapters built from adapter delegates: subclasses register their delegates on
 * delegates and keep their rows in getItems()/setItems().
 */
public abstract class ItemStore<T extends List<?>> extends ListDelegationAdapter<T> {
    /**
     * Set after the superclass constructor has run, so it refers to the manager the base adapter
     * holds.
     */
    public final AdapterDelegatesManager<T> delegates = this.delegatesManager;
}

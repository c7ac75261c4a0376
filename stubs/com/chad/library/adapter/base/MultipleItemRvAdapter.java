// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultipleItemRvAdapter (not served): each item's
// view type picks the registered provider that inflates and binds it.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    public ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public abstract int getViewType(T item);

    public abstract void registerItemProvider();

    /** Called by the subclass's constructor once it is ready to register its providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(provider.layout(), parent, false);
        V holder = (V) new BaseViewHolder(view);
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(V holder, int position) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(holder.getItemViewType());
        provider.convert(holder, mData.get(position), position);
    }
}

// Stand-in for AutoImageSlider's SliderViewAdapter (not served as a jar here): creates and binds the page views a SliderView shows.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * In this stub the adapter only builds page views for SliderView, unlike the library's adapter,
 * which is a ViewPager PagerAdapter.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    private SliderView observer;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.showPage();
        }
    }

    void attach(SliderView sliderView) {
        observer = sliderView;
    }

    View createAndBind(ViewGroup parent, int position) {
        VH holder = onCreateViewHolder(parent);
        onBindViewHolder(holder, position);
        return holder.itemView;
    }
}

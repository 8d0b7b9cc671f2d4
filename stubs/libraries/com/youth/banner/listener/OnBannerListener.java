// Stand-in for the unserved library com.youth.banner (Banner 1.4): told which image of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

package com.ixleria.plugins.fullads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 全屏广告：显示广告位 slot 的广告若干秒，然后从屏幕上移除并回调 showEnd。
 * The ad service is not rebuilt: the ad of a slot is the drawable of that name, a placeholder.
 */
public class FullADSView extends ImageView {

	public interface FullADSCallback {
		void showEnd(FullADSView view);
	}

	private FullADSCallback callBack;

	public FullADSView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
		// 广告盖住游戏时，触摸不传给游戏
		setClickable(true);
	}

	public void setCallBack(FullADSCallback callBack) {
		this.callBack = callBack;
	}

	public void makeADS(int seconds, String slot) {
		setImageResource(getResources().getIdentifier(slot, "drawable", getContext().getPackageName()));
		postDelayed(new Runnable() {
			public void run() {
				((ViewGroup) getParent()).removeView(FullADSView.this);
				callBack.showEnd(FullADSView.this);
			}
		}, seconds * 1000L);
	}
}

// Small replacement for the Android-PullToRefresh library's PullToRefreshBase: a container that
// holds one refreshable view (children from XML go into it) and keeps its mode and loading labels.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		PULL_FROM_START, PULL_FROM_END
	}

	public interface ILoadingLayout {
		void setLastUpdatedLabel(CharSequence label);

		void setLoadingDrawable(Drawable drawable);

		void setPullLabel(CharSequence label);

		void setRefreshingLabel(CharSequence label);

		void setReleaseLabel(CharSequence label);
	}

	private final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	CharSequence lastUpdatedLabel, pullLabel, refreshingLabel, releaseLabel;
	Drawable loadingDrawable;

	/**
	 * Setters only store values here; the library's proxy passes them to its header and footer
	 * loading views.
	 */
	private final ILoadingLayout proxy = new ILoadingLayout() {
		public void setLastUpdatedLabel(CharSequence label) { lastUpdatedLabel = label; }

		public void setLoadingDrawable(Drawable drawable) { loadingDrawable = drawable; }

		public void setPullLabel(CharSequence label) { pullLabel = label; }

		public void setRefreshingLabel(CharSequence label) { refreshingLabel = label; }

		public void setReleaseLabel(CharSequence label) { releaseLabel = label; }
	};

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		((ViewGroup) refreshableView).addView(child, index, params);
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return proxy;
	}

	/**
	 * Only stores the mode, which nothing here reads; the library also rebuilds its loading views.
	 */
	public final void setMode(Mode mode) {
		this.mode = mode;
	}
}

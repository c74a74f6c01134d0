/*
 * A ViewPager that shows its pages as a stack of cards. Each page after the current one is pulled
 * back under it, shifted by a small margin and shrunk in height, while pages outside the stack are
 * made transparent. Both constructors install the transformer and keep three neighbours loaded on
 * each side, so the stacked cards exist to be drawn.
 */
package com.nortetec.redhat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.common.ScreenUtils;

public class TodoViewPager extends ViewPager {
    // 卡片模式所需的常量
    private static final int PAGE_MARGIN = (int) ScreenUtils.dpToPx(4); // 页面之间的间距
    // 缩放比例
    private static final float SCALE = 0.94f;

    public TodoViewPager(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // Keeping three pages on each side loaded means the pages at positions up to 2, drawn as
        // the second and third cards, are already laid out.
        setOffscreenPageLimit(3); // 设置预加载页面数量

        setPageTransformer(false, new ScalePageTransformer());
    }

    public TodoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static class ScalePageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, final float position) {
            // position is the page's offset from the current page in page widths: 0 is the current
            // page and 1 the next one. A page at -1 or further left has been swiped away and is
            // hidden.
            if (position <= -1)
                page.setAlpha(0);
            else if (position <= 0) {// (-1,0]
                //恢复正常的状态
                page.setAlpha(1);
                page.setTranslationX(0);
                page.setTranslationZ(0);
                page.setScaleY(1);
            } else if (position <= 1) {// (0,1]
                // 缩小的页面
                page.setAlpha(1);
                // Counteract the default slide transition
                // 偏移动画
                page.setTranslationX(-(page.getWidth() - PAGE_MARGIN) * position);
                // 降低层级 放到当前页下面
                page.setTranslationZ(-1);
                // 缩放动画
                page.setScaleY(SCALE + (1 - Math.abs(position)) * (1 - SCALE));
            } else if (position <= 2) {// (1,2]
                page.setAlpha(1);
                // Counteract the default slide transition
                // 偏移动画
                page.setTranslationZ(-2);
                // In (1,2] the same formula keeps shrinking the card: at 1.5 the scale is 0.94 −
                // 0.5 × 0.06 = 0.91, and Z -2 puts this card behind the one at Z -1.
                page.setTranslationX(-(page.getWidth() - PAGE_MARGIN) * position);
                // 缩放动画
                page.setScaleY(SCALE + (1 - Math.abs(position)) * (1 - SCALE));
            } else // (2,+Infinity]
                // This page is way off-screen to the right.
                page.setAlpha(0);
        }
    }
}

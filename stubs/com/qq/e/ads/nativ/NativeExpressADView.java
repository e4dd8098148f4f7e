// Stand-in for the Tencent ad SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.BlankAd;

/** An ad at its size with a close control; destroy() ends its callbacks. */
public class NativeExpressADView extends BlankAd {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context, null, null);
        this.listener = listener;
        exposure = () -> listener.onADExposure(this);
        click = () -> listener.onADClicked(this);
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        addClose(() -> listener.onADClosed(this));
    }

    public void render() {
        later(0, () -> {
            if (!destroyed) {
                listener.onRenderSuccess(this);
                show();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

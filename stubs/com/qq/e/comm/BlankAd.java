// Stand-in for the Tencent ad SDK.
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

/** The network and its ads: gdt.fill ads a request (5 when unset); at 0 no ad. Replies on the main looper. */
public class BlankAd extends FrameLayout {
    public static final int NO_AD = 5004;
    protected Runnable exposure;
    protected Runnable click;
    protected boolean destroyed;

    public BlankAd(Context context, Runnable exposure, Runnable click) {
        super(context);
        this.exposure = exposure;
        this.click = click;
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> {
            if (!destroyed) {
                this.click.run();
            }
        });
    }

    public static int fill() {
        return Integer.getInteger("gdt.fill", 5);
    }

    public static void later(long millis, Runnable reply) {
        new Handler(Looper.getMainLooper()).postDelayed(reply, millis);
    }

    public void addClose(Runnable close) {
        Button button = new Button(getContext());
        button.setText("Close");
        button.setOnClickListener(v -> {
            if (!destroyed) {
                close.run();
            }
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        if (isShown() && !destroyed) {
            later(0, exposure);
        }
    }
}

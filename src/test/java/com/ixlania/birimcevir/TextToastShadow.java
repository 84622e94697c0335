package com.ixlania.birimcevir;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toast never has a view; on a device with targetSdk 29 a text toast has the
 * framework's text view, which MainActivity's dismiss action styles. This gives it that view.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

	/**
	 * Goes through ShadowToast.makeText so the shadow still records the text that ShadowToast's
	 * lookups read.
	 */
	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		toast.setView(ToastPresenter.getTextToastView(context, text));
		return toast;
	}
}

/*
 * One recipient shown as a clickable chip. When it is created, it loads its background, padding,
 * size and text size from resources and becomes a single-line label cut off with an ellipsis. A
 * click reports this view and its recipient type to a ChipCallback, if one is set. getTag is
 * narrowed so callers get the AsusChipsEntry stored as the view's tag, or null.
 */
package com.teltario.chips;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.calendar.R;

public class AsusChipsTextView extends TextView implements View.OnClickListener {
	
	private Context mContext;
	private ChipCallback callback;
	private AsusChipsTextView.RecipientType recipientType = AsusChipsTextView.RecipientType.RECIPIENT_TO;
	
	
	/**
	 * Only a Context constructor exists, so this view is built in code, and styling is applied
	 * right away.
	 */
	public AsusChipsTextView(Context context) {
		super(context);
		this.mContext = context;
		initStyle();
	}
	
	
	public void setType(AsusChipsTextView.RecipientType type){
		this.recipientType = type;
	}
	
	public void setCallBack(ChipCallback callback){
		this.callback = callback;
	}
	
	public AsusChipsTextView.RecipientType getType(){
		return recipientType;
	}
	
	@SuppressWarnings("deprecation")
	private void initStyle(){
		
		Resources res = mContext.getResources();
		Drawable chipsDrawable = res.getDrawable(R.drawable.chips_bg);
		int padding_right_left = res.getDimensionPixelSize(R.dimen.chips_padding_right_left);
		int padding_up_down = res.getDimensionPixelSize(R.dimen.chips_padding_up_down);
		int padding_between = res.getDimensionPixelSize(R.dimen.chips_margin_right);
		int chipsHeight = res.getDimensionPixelSize(R.dimen.asus_chips_height);
		int chipsMaxWidth = res.getDimensionPixelSize(R.dimen.asus_chips_width);
		int textSize = res.getDimensionPixelSize(R.dimen.chips_textsize);
		
		this.setBackground(chipsDrawable);
		
		
		// LinearLayout parameters with a right margin set the gap between chips. They assume the
		// chip is added to a LinearLayout.
		LinearLayout.LayoutParams params =   new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, padding_between, 0); 
        this.setLayoutParams(params); 
        
        // Pixel units are used because getDimensionPixelSize has already converted the value. The
        // one-argument setTextSize would treat the number as sp and scale it again.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		this.setHeight(chipsHeight);
		this.setMaxWidth(chipsMaxWidth);
		this.setSingleLine(true);
		this.setEllipsize(TextUtils.TruncateAt.END);
		
		// Padding is set after setBackground, because setting a background drawable can apply that
		// drawable's own padding.
		this.setPadding(padding_right_left, padding_up_down, padding_right_left, padding_up_down);
		
		this.setClickable(true);
		this.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		
		// With no callback set, a click does nothing.
		if(null != callback){
			callback.onChipClicked((AsusChipsTextView)v, this.recipientType);
		}
		
	}
	
	@Override
	public AsusChipsEntry getTag(){
		Object tag = super.getTag();
		// Any tag that is not an AsusChipsEntry, including no tag, comes back as null.
		return (tag instanceof AsusChipsEntry) ? (AsusChipsEntry) tag : null;
	}

    public enum RecipientCallFrom {
        CALL_FROM_COMPOSE_MAIL,
        CALL_FROM_VIEW_MAIL
    }

    public enum RecipientType {
        RECIPIENT_TO,
        RECIPIENT_CC,
        RECIPIENT_BCC
    }
}

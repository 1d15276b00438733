/*
 * Wires MyRentHouseActivity's views into its fields and sends clicks from fourteen views to the
 * activity's single onViewClicked(View) method, then undoes both in unbind. The constructor looks
 * up each view by id in the source tree, casts it to the field's declared type and stores it on
 * the target. For each clickable view it also keeps the View in a private field, so unbind can
 * later detach the listener. Binding must happen after the activity's layout is in place, because
 * every lookup is required. unbind may run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MyRentHouseActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled and whose onViewClicked receives every click; unbind sets
	 * it to null, which is how a repeated unbind is detected.
	 */
	private MyRentHouseActivity target;

	/**
	 * Each view* field holds a view that was given a click listener, kept only so unbind can clear
	 * it; each is named after the layout id, not after the activity field that the same view
	 * fills.
	 */
	private View viewUpdateHouse;

	private View viewHuxingEditText;

	private View viewFangwupeizhiData;

	private View viewDanjiaEdittext;

	private View viewLoucengEdittext;

	private View viewShifoutongtouEdittext;

	private View viewJiaofangnianfenEdittext;

	private View viewZhuangxiuEdittext;

	private View viewChaoxiangEdittext;

	private View viewQuyuEdittext;
	/**
	 * viewIvBack and viewUpdatePhoto have no matching activity field: those two views only get
	 * listeners.
	 */
	private View viewEnterButton;
	private View viewIvBack;
	private View viewXiaoquEdittext;
	private View viewUpdatePhoto;

	@UiThread
	public MyRentHouseActivity_ViewBinding(MyRentHouseActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyRentHouseActivity_ViewBinding(final MyRentHouseActivity target, View source) {
		this.target = target;

		// Reused holder for the current clickable view between its lookup, cast, listener setup
		// and storage in its view* field.
		View view;
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
		// update_house is bound as a ViewPager that also takes clicks.
		view = Utils.findRequiredView(source, R.id.update_house, "field 'updateHouse' and method 'onViewClicked'");
		target.updateHouse = Utils.castView(view, R.id.update_house, "field 'updateHouse'", ViewPager.class);
		viewUpdateHouse = view;
		// The debouncing listener drops a click that arrives while a previous debounced click is
		// still pending, so a fast double tap reaches onViewClicked once; it passes the clicked
		// view so one method can serve all fourteen sources.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.updatehouseTitle = Utils.findRequiredViewAsType(source, R.id.updatehouse_title, "field 'updatehouseTitle'", TextView.class);
		target.updateHouseData = Utils.findRequiredViewAsType(source, R.id.update_house_data, "field 'updateHouseData'", AppCompatEditText.class);
		target.shoujiaTxt = Utils.findRequiredViewAsType(source, R.id.shoujia_txt, "field 'shoujiaTxt'", TextView.class);
		target.dengjiyushenEdittext = Utils.findRequiredViewAsType(source, R.id.dengjiyushen_edittext, "field 'dengjiyushenEdittext'", AppCompatEditText.class);
		target.jumpDengjiyushen = Utils.findRequiredViewAsType(source, R.id.jump_dengjiyushen, "field 'jumpDengjiyushen'", LinearLayout.class);
		target.huxingTxt = Utils.findRequiredViewAsType(source, R.id.huxing_txt, "field 'huxingTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.huxing_edit_text, "field 'huxingEditText' and method 'onViewClicked'");
		target.huxingEditText = Utils.castView(view, R.id.huxing_edit_text, "field 'huxingEditText'", AppCompatEditText.class);
		viewHuxingEditText = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mianjiTxt = Utils.findRequiredViewAsType(source, R.id.mianji_txt, "field 'mianjiTxt'", TextView.class);
		target.mianjiEdittext = Utils.findRequiredViewAsType(source, R.id.mianji_edittext, "field 'mianjiEdittext'", AppCompatEditText.class);
		target.danjiaText = Utils.findRequiredViewAsType(source, R.id.danjia_text, "field 'danjiaText'", TextView.class);
		// The view with id danjia_edittext fills the field loucengEdittext, and a failed lookup
		// here reports that field name.
		view = Utils.findRequiredView(source, R.id.danjia_edittext, "field 'loucengEdittext' and method 'onViewClicked'");
		target.loucengEdittext = Utils.castView(view, R.id.danjia_edittext, "field 'loucengEdittext'", AppCompatEditText.class);
		viewDanjiaEdittext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.loucengText = Utils.findRequiredViewAsType(source, R.id.louceng_text, "field 'loucengText'", TextView.class);
		// The view with id louceng_edittext fills zlfsEdittext, and its listener holder is
		// viewLoucengEdittext.
		view = Utils.findRequiredView(source, R.id.louceng_edittext, "field 'zlfsEdittext' and method 'onViewClicked'");
		target.zlfsEdittext = Utils.castView(view, R.id.louceng_edittext, "field 'zlfsEdittext'", AppCompatEditText.class);
		viewLoucengEdittext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.zhuangxiuText = Utils.findRequiredViewAsType(source, R.id.zhuangxiu_text, "field 'zhuangxiuText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.zhuangxiu_edittext, "field 'zhuangxiuEdittext' and method 'onViewClicked'");
		target.zhuangxiuEdittext = Utils.castView(view, R.id.zhuangxiu_edittext, "field 'zhuangxiuEdittext'", AppCompatEditText.class);
		viewZhuangxiuEdittext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.chaoxiangText = Utils.findRequiredViewAsType(source, R.id.chaoxiang_text, "field 'chaoxiangText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.chaoxiang_edittext, "field 'chaoxiangEdittext' and method 'onViewClicked'");
		target.chaoxiangEdittext = Utils.castView(view, R.id.chaoxiang_edittext, "field 'chaoxiangEdittext'", AppCompatEditText.class);
		viewChaoxiangEdittext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.shifoutongtouText = Utils.findRequiredViewAsType(source, R.id.shifoutongtou_text, "field 'shifoutongtouText'", TextView.class);
		// The view with id shifoutongtou_edittext fills yafufangshiEdittext, and its listener
		// holder is viewShifoutongtouEdittext.
		view = Utils.findRequiredView(source, R.id.shifoutongtou_edittext, "field 'yafufangshiEdittext' and method 'onViewClicked'");
		target.yafufangshiEdittext = Utils.castView(view, R.id.shifoutongtou_edittext, "field 'yafufangshiEdittext'", AppCompatEditText.class);
		viewShifoutongtouEdittext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.jiaofangnianfenText = Utils.findRequiredViewAsType(source, R.id.jiaofangnianfen_text, "field 'jiaofangnianfenText'", TextView.class);
		// The view with id jiaofangnianfen_edittext fills rzsjEdittext, and its listener holder is
		// viewJiaofangnianfenEdittext.
		view = Utils.findRequiredView(source, R.id.jiaofangnianfen_edittext, "field 'rzsjEdittext' and method 'onViewClicked'");
		target.rzsjEdittext = Utils.castView(view, R.id.jiaofangnianfen_edittext, "field 'rzsjEdittext'", AppCompatEditText.class);
		viewJiaofangnianfenEdittext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.quyuText = Utils.findRequiredViewAsType(source, R.id.quyu_text, "field 'quyuText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.quyu_edittext, "field 'quyuEdittext' and method 'onViewClicked'");
		target.quyuEdittext = Utils.castView(view, R.id.quyu_edittext, "field 'quyuEdittext'", AppCompatEditText.class);
		viewQuyuEdittext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.dizhiText = Utils.findRequiredViewAsType(source, R.id.dizhi_text, "field 'dizhiText'", TextView.class);
		target.dizhiEdittext = Utils.findRequiredViewAsType(source, R.id.dizhi_edittext, "field 'dizhiEdittext'", AppCompatEditText.class);
		target.fangwuxiangqingText = Utils.findRequiredViewAsType(source, R.id.fangwuxiangqing_text, "field 'fangwuxiangqingText'", TextView.class);
		// This view must be a MaterialEditText from the materialedittext library, or the cast
		// throws.
		target.etHousesDetail = Utils.findRequiredViewAsType(source, R.id.et_houses_detail, "field 'etHousesDetail'", MaterialEditText.class);
		target.lianxirenText = Utils.findRequiredViewAsType(source, R.id.lianxiren_text, "field 'lianxirenText'", TextView.class);
		// Bound as an EditText, so this field holds editable input and not a plain label.
		target.qingtianxiechenghuTxt = Utils.findRequiredViewAsType(source, R.id.qingtianxiechenghu_txt, "field 'qingtianxiechenghuTxt'", EditText.class);
		target.typeRadioGroup = Utils.findRequiredViewAsType(source, R.id.typeRadioGroup, "field 'typeRadioGroup'", RadioGroup.class);
		target.sellhousePhoneTxt = Utils.findRequiredViewAsType(source, R.id.sellhouse_phone_txt, "field 'sellhousePhoneTxt'", TextView.class);
		target.renzhengImg = Utils.findRequiredViewAsType(source, R.id.renzheng_img, "field 'renzhengImg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
		target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
		viewEnterButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.cvImageLabel = Utils.findRequiredViewAsType(source, R.id.cv_image_label, "field 'cvImageLabel'", CardView.class);
		view = Utils.findRequiredView(source, R.id.xiaoqu_edittext, "field 'xiaoquEdittext' and method 'onViewClicked'");
		target.xiaoquEdittext = Utils.castView(view, R.id.xiaoqu_edittext, "field 'xiaoquEdittext'", AppCompatEditText.class);
		viewXiaoquEdittext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.manRadioButton = Utils.findRequiredViewAsType(source, R.id.manRadioButton, "field 'manRadioButton'", RadioButton.class);
		target.womanRadioButton = Utils.findRequiredViewAsType(source, R.id.womanRadioButton, "field 'womanRadioButton'", RadioButton.class);
		// pager is bound as a TextView; the ViewPager in this layout is updateHouse.
		target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", TextView.class);
		view = Utils.findRequiredView(source, R.id.fangwupeizhi_data, "field 'fangwupeizhiData' and method 'onViewClicked'");
		target.fangwupeizhiData = Utils.castView(view, R.id.fangwupeizhi_data, "field 'fangwupeizhiData'", AppCompatEditText.class);
		viewFangwupeizhiData = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Only the click is bound here; the description string names just the method, and no
		// activity field receives this view.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		viewIvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Like iv_back, update_photo only gets a listener, held in viewUpdatePhoto for unbind.
		view = Utils.findRequiredView(source, R.id.update_photo, "method 'onViewClicked'");
		viewUpdatePhoto = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
    }

	@Override
	@CallSuper
	public void unbind() {
		MyRentHouseActivity target = this.target;
		// A second call finds target already null and throws, so callers must unbind exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.title = null;
		target.updateHouse = null;
		target.updatehouseTitle = null;
		target.updateHouseData = null;
		target.shoujiaTxt = null;
		target.dengjiyushenEdittext = null;
		target.jumpDengjiyushen = null;
		target.huxingTxt = null;
		target.huxingEditText = null;
		target.mianjiTxt = null;
		target.mianjiEdittext = null;
		target.danjiaText = null;
		target.loucengEdittext = null;
		target.loucengText = null;
		target.zlfsEdittext = null;
		target.zhuangxiuText = null;
		target.zhuangxiuEdittext = null;
		target.chaoxiangText = null;
		target.chaoxiangEdittext = null;
		target.shifoutongtouText = null;
		target.yafufangshiEdittext = null;
		target.jiaofangnianfenText = null;
		target.rzsjEdittext = null;
		target.quyuText = null;
		target.quyuEdittext = null;
		target.dizhiText = null;
		target.dizhiEdittext = null;
		target.fangwuxiangqingText = null;
		target.etHousesDetail = null;
		target.lianxirenText = null;
		target.qingtianxiechenghuTxt = null;
		target.typeRadioGroup = null;
		target.sellhousePhoneTxt = null;
		target.renzhengImg = null;
		target.enterButton = null;
		target.cvImageLabel = null;
		target.xiaoquEdittext = null;
		target.manRadioButton = null;
		target.womanRadioButton = null;
		target.pager = null;
		target.fangwupeizhiData = null;

		// Each listener is detached before its holder is nulled, since the holder is the only
		// reference this object keeps; views bound without listeners are released just by nulling
		// the activity fields above.
		viewUpdateHouse.setOnClickListener(null);
		viewUpdateHouse = null;
		viewHuxingEditText.setOnClickListener(null);
		viewHuxingEditText = null;
		viewDanjiaEdittext.setOnClickListener(null);
		viewDanjiaEdittext = null;
		viewLoucengEdittext.setOnClickListener(null);
		viewLoucengEdittext = null;
		viewZhuangxiuEdittext.setOnClickListener(null);
		viewZhuangxiuEdittext = null;
		viewChaoxiangEdittext.setOnClickListener(null);
		viewChaoxiangEdittext = null;
		viewShifoutongtouEdittext.setOnClickListener(null);
		viewShifoutongtouEdittext = null;
		viewJiaofangnianfenEdittext.setOnClickListener(null);
		viewJiaofangnianfenEdittext = null;
		viewQuyuEdittext.setOnClickListener(null);
		viewQuyuEdittext = null;
		viewEnterButton.setOnClickListener(null);
		viewEnterButton = null;
		viewXiaoquEdittext.setOnClickListener(null);
		viewXiaoquEdittext = null;
		viewFangwupeizhiData.setOnClickListener(null);
		viewFangwupeizhiData = null;
		viewIvBack.setOnClickListener(null);
		viewIvBack = null;
		viewUpdatePhoto.setOnClickListener(null);
		viewUpdatePhoto = null;
    }
}

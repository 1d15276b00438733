/*
 * Binds a MySellHouseActivity to its form layout: the two-argument constructor looks up every
 * label, input, radio and layout view into the activity's fields, and for thirteen of them also
 * installs a debounced click listener that forwards to the activity's one onViewClicked(View).
 * Each clickable view is also held in a private field of this object, because unbind needs those
 * references to detach the listeners after it has already nulled the activity's fields. All
 * lookups run once in the constructor on the UI thread and unbind reverses them; the object is
 * single-use, since a second unbind throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 卖房产
 */
public class MySellHouseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is non-null from construction until unbind, and its being null is
     * what marks the bindings as cleared.
     */
    private MySellHouseActivity target;

    /**
     * One private handle per view that received a click listener; views that are only stored into
     * the activity's fields have no handle, because nothing has to be detached from them.
     */
    private View viewUpdateHouse;

    private View viewHuxingEditText;

    private View viewLoucengEdittext;

    private View viewZhuangxiuEdittext;

    private View viewChaoxiangEdittext;

    private View viewShifoutongtouEdittext;

    private View viewJiaofangnianfenEdittext;

    private View viewQuyuEdittext;

    private View viewEnterButton;

    private View viewXiaoquEdittext;

    private View viewIvBack;

    private View viewUpdatePhoto;

    private View viewCqzhEdittext;

    /**
     * Convenience form for an activity whose content view is already set, searching the whole
     * decor view for the ids.
     */
    @UiThread
    public MySellHouseActivity_ViewBinding(MySellHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order and the first id that is absent or of the wrong type throws,
     * leaving the activity partly bound; target is final so the anonymous listeners can call back
     * into it.
     */
    @UiThread
    public MySellHouseActivity_ViewBinding(final MySellHouseActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a listener, so that
        // view is looked up only once and then cast.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        // The description names both uses, so a failed lookup reports the field and the method
        // together.
        view = Utils.findRequiredView(source, R.id.update_house, "field 'updateHouse' and method 'onViewClicked'");
        // castView checks the found view against ViewPager and throws if the layout declares an
        // incompatible type for update_house, rather than storing a mismatched object.
        target.updateHouse = Utils.castView(view, R.id.update_house, "field 'updateHouse'", ViewPager.class);
        viewUpdateHouse = view;
        // Every listener in this constructor has this shape: a DebouncingOnClickListener passing
        // the clicked view to onViewClicked, so the activity's handler gets the view whose id it
        // branches on, while rapid repeat taps are suppressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a listener use findRequiredViewAsType, which does the lookup and the type
        // check in one call because no handle has to be kept.
        target.updatehouseTitle = Utils.findRequiredViewAsType(source, R.id.updatehouse_title, "field 'updatehouseTitle'", TextView.class);
        target.updateHouseData = Utils.findRequiredViewAsType(source, R.id.update_house_data, "field 'updateHouseData'", AppCompatEditText.class);
        target.shoujiaTxt = Utils.findRequiredViewAsType(source, R.id.shoujia_txt, "field 'shoujiaTxt'", TextView.class);
        target.dengjiyushenEdittext = Utils.findRequiredViewAsType(source, R.id.dengjiyushen_edittext, "field 'dengjiyushenEdittext'", AppCompatEditText.class);
        target.jumpDengjiyushen = Utils.findRequiredViewAsType(source, R.id.jump_dengjiyushen, "field 'jumpDengjiyushen'", LinearLayout.class);
        target.huxingTxt = Utils.findRequiredViewAsType(source, R.id.huxing_txt, "field 'huxingTxt'", TextView.class);
        // huxing_edit_text is an input that also reacts to clicks, so it is found once, cast to
        // AppCompatEditText for the field and kept in viewHuxingEditText for unbind.
        view = Utils.findRequiredView(source, R.id.huxing_edit_text, "field 'huxingEditText' and method 'onViewClicked'");
        target.huxingEditText = Utils.castView(view, R.id.huxing_edit_text, "field 'huxingEditText'", AppCompatEditText.class);
        viewHuxingEditText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mianjiTxt = Utils.findRequiredViewAsType(source, R.id.mianji_txt, "field 'mianjiTxt'", TextView.class);
        target.mianjiEdittext = Utils.findRequiredViewAsType(source, R.id.mianji_edittext, "field 'mianjiEdittext'", AppCompatEditText.class);
        target.danjiaText = Utils.findRequiredViewAsType(source, R.id.danjia_text, "field 'danjiaText'", TextView.class);
        target.danjiaEdittext = Utils.findRequiredViewAsType(source, R.id.danjia_edittext, "field 'danjiaEdittext'", AppCompatEditText.class);
        target.loucengText = Utils.findRequiredViewAsType(source, R.id.louceng_text, "field 'loucengText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.louceng_edittext, "field 'loucengEdittext' and method 'onViewClicked'");
        target.loucengEdittext = Utils.castView(view, R.id.louceng_edittext, "field 'loucengEdittext'", AppCompatEditText.class);
        viewLoucengEdittext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This input and the ones that follow through quyu_edittext repeat the same find, cast,
        // keep and listen sequence, each pairing a TextView label with a clickable
        // AppCompatEditText.
        target.zhuangxiuText = Utils.findRequiredViewAsType(source, R.id.zhuangxiu_text, "field 'zhuangxiuText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zhuangxiu_edittext, "field 'zhuangxiuEdittext' and method 'onViewClicked'");
        target.zhuangxiuEdittext = Utils.castView(view, R.id.zhuangxiu_edittext, "field 'zhuangxiuEdittext'", AppCompatEditText.class);
        viewZhuangxiuEdittext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chaoxiangText = Utils.findRequiredViewAsType(source, R.id.chaoxiang_text, "field 'chaoxiangText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chaoxiang_edittext, "field 'chaoxiangEdittext' and method 'onViewClicked'");
        target.chaoxiangEdittext = Utils.castView(view, R.id.chaoxiang_edittext, "field 'chaoxiangEdittext'", AppCompatEditText.class);
        viewChaoxiangEdittext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shifoutongtouText = Utils.findRequiredViewAsType(source, R.id.shifoutongtou_text, "field 'shifoutongtouText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shifoutongtou_edittext, "field 'shifoutongtouEdittext' and method 'onViewClicked'");
        target.shifoutongtouEdittext = Utils.castView(view, R.id.shifoutongtou_edittext, "field 'shifoutongtouEdittext'", AppCompatEditText.class);
        viewShifoutongtouEdittext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jiaofangnianfenText = Utils.findRequiredViewAsType(source, R.id.jiaofangnianfen_text, "field 'jiaofangnianfenText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jiaofangnianfen_edittext, "field 'jiaofangnianfenEdittext' and method 'onViewClicked'");
        target.jiaofangnianfenEdittext = Utils.castView(view, R.id.jiaofangnianfen_edittext, "field 'jiaofangnianfenEdittext'", AppCompatEditText.class);
        viewJiaofangnianfenEdittext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.quyuText = Utils.findRequiredViewAsType(source, R.id.quyu_text, "field 'quyuText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quyu_edittext, "field 'quyuEdittext' and method 'onViewClicked'");
        target.quyuEdittext = Utils.castView(view, R.id.quyu_edittext, "field 'quyuEdittext'", AppCompatEditText.class);
        viewQuyuEdittext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dizhiText = Utils.findRequiredViewAsType(source, R.id.dizhi_text, "field 'dizhiText'", TextView.class);
        // dizhiEdittext gets no listener, unlike the inputs before it, so taps on it never reach
        // onViewClicked through this class.
        target.dizhiEdittext = Utils.findRequiredViewAsType(source, R.id.dizhi_edittext, "field 'dizhiEdittext'", AppCompatEditText.class);
        target.fangwuxiangqingText = Utils.findRequiredViewAsType(source, R.id.fangwuxiangqing_text, "field 'fangwuxiangqingText'", TextView.class);
        // et_houses_detail is bound as MaterialEditText from the materialedittext library, so the
        // layout must declare that class or a subclass of it.
        target.etHousesDetail = Utils.findRequiredViewAsType(source, R.id.et_houses_detail, "field 'etHousesDetail'", MaterialEditText.class);
        target.lianxirenText = Utils.findRequiredViewAsType(source, R.id.lianxiren_text, "field 'lianxirenText'", TextView.class);
        // Bound as a plain EditText while most inputs use AppCompatEditText; the lookup accepts
        // any view assignable to the requested class.
        target.qingtianxiechenghuTxt = Utils.findRequiredViewAsType(source, R.id.qingtianxiechenghu_txt, "field 'qingtianxiechenghuTxt'", EditText.class);
        // The radio group and the two radio buttons bound further down are separate fields, so the
        // activity can reach each button directly.
        target.typeRadioGroup = Utils.findRequiredViewAsType(source, R.id.typeRadioGroup, "field 'typeRadioGroup'", RadioGroup.class);
        target.sellhousePhoneTxt = Utils.findRequiredViewAsType(source, R.id.sellhouse_phone_txt, "field 'sellhousePhoneTxt'", TextView.class);
        target.renzhengImg = Utils.findRequiredViewAsType(source, R.id.renzheng_img, "field 'renzhengImg'", ImageView.class);
        // enter_button is an AppCompatTextView acting as a button; its clicks go to the same
        // onViewClicked as the clickable inputs.
        view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
        target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
        viewEnterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvImageLabel = Utils.findRequiredViewAsType(source, R.id.cv_image_label, "field 'cvImageLabel'", CardView.class);
        view = Utils.findRequiredView(source, R.id.xiaoqu_edittext, "field 'xiaoquEdittext' and method 'onViewClicked'");
        target.xiaoquEdittext = Utils.castView(view, R.id.xiaoqu_edittext, "field 'xiaoquEdittext'", AppCompatEditText.class);
        viewXiaoquEdittext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.manRadioButton = Utils.findRequiredViewAsType(source, R.id.manRadioButton, "field 'manRadioButton'", RadioButton.class);
        target.womanRadioButton = Utils.findRequiredViewAsType(source, R.id.womanRadioButton, "field 'womanRadioButton'", RadioButton.class);
        // pager is bound as a TextView and is a different view from updateHouse, which holds the
        // ViewPager.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", TextView.class);
        // iv_back is both stored in a field and made clickable, so it follows the find, cast, keep
        // and listen sequence.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // update_photo is a RelativeLayout made clickable as a whole, so a tap anywhere inside it
        // that child views do not consume reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.update_photo, "field 'updatePhoto' and method 'onViewClicked'");
        target.updatePhoto = Utils.castView(view, R.id.update_photo, "field 'updatePhoto'", RelativeLayout.class);
        viewUpdatePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jumpWodeyuyue = Utils.findRequiredViewAsType(source, R.id.jump_wodeyuyue, "field 'jumpWodeyuyue'", LinearLayout.class);
        target.jumpDailishenqing = Utils.findRequiredViewAsType(source, R.id.jump_dailishenqing, "field 'jumpDailishenqing'", LinearLayout.class);
        target.cqzhText = Utils.findRequiredViewAsType(source, R.id.cqzh_text, "field 'cqzhText'", TextView.class);
        // cqzh_edittext is the thirteenth and last view to get a listener, matching the thirteen
        // handles that unbind clears.
        view = Utils.findRequiredView(source, R.id.cqzh_edittext, "field 'cqzhEdittext' and method 'onViewClicked'");
        target.cqzhEdittext = Utils.castView(view, R.id.cqzh_edittext, "field 'cqzhEdittext'", AppCompatEditText.class);
        viewCqzhEdittext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes what the constructor did, in two passes: first the activity's fields, then the
     * listeners on the kept handles.
     */
    @Override
    @CallSuper
    public void unbind() {
        MySellHouseActivity target = this.target;
        // Throwing here keeps a repeated call from dereferencing handles that the first call has
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the old layout's views, so they
        // are not used after unbinding.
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
        target.danjiaEdittext = null;
        target.loucengText = null;
        target.loucengEdittext = null;
        target.zhuangxiuText = null;
        target.zhuangxiuEdittext = null;
        target.chaoxiangText = null;
        target.chaoxiangEdittext = null;
        target.shifoutongtouText = null;
        target.shifoutongtouEdittext = null;
        target.jiaofangnianfenText = null;
        target.jiaofangnianfenEdittext = null;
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
        target.ivBack = null;
        target.updatePhoto = null;
        target.jumpWodeyuyue = null;
        target.jumpDailishenqing = null;
        target.cqzhText = null;
        target.cqzhEdittext = null;

        // Listeners are removed through the handles kept in this object, because the activity's
        // fields for the same views were nulled above; each removal also drops the listener's
        // captured reference to the activity.
        viewUpdateHouse.setOnClickListener(null);
        viewUpdateHouse = null;
        viewHuxingEditText.setOnClickListener(null);
        viewHuxingEditText = null;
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
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewUpdatePhoto.setOnClickListener(null);
        viewUpdatePhoto = null;
        viewCqzhEdittext.setOnClickListener(null);
        viewCqzhEdittext = null;
    }
}

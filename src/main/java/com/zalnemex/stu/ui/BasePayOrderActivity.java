/*
 * Fills a pay screen from one order. showOrder writes the goods, the fees, the remarks, the
 * balance and what is still to pay. On its first run it asks CreateRepairModelImpl for the user's
 * addresses at the order's seller. The answer arrives through the CreateRepairResultlistener
 * callbacks: successNewAddress stores the list in mAddresses and shows the first entry, and
 * chooseAddress later offers every stored entry in a dialog. chargeWay reads the chosen pay way
 * from the checked radio button's tag.
 */
package com.zalnemex.stu.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.address.AddressItem;
import com.zalnemex.stu.bean.repair.create.RepairAddressBean;
import com.zalnemex.stu.bean.repair.create.RepairProjectBean;
import com.zalnemex.stu.model.UserManager;
import com.zalnemex.stu.module.e_mall.address.create_repair.model.CreateRepairModelImpl;
import com.zalnemex.stu.module.e_mall.address.create_repair.model.CreateRepairResultlistener;
import com.zalnemex.stu.module.e_mall.orderdetail.adapter.OrderGoodsAdapter;
import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;
import com.zalnemex.stu.ui.views.AloadingView;

import java.util.List;

import static com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean.yuan;

/**
 * The pay screens' views (bound by their *_ViewBinding): the order being paid, the user's balance and what is left
 * to pay, the delivery address (the user's first; tapping it picks another) and the pay way chosen.
 */
public abstract class BasePayOrderActivity<T extends MallOrderDetailBean.BodyBean> extends BaseOrderActivity<T>
        implements CreateRepairResultlistener {
    @BindView(R.id.address_name)
    public TextView addressName;
    @BindView(R.id.address_user_name)
    public TextView addressUserName;
    @BindView(R.id.address_user_gender)
    public TextView addressUserGender;
    @BindView(R.id.address_user_phone)
    public TextView addressUserPhone;
    @BindView(R.id.address_edit_btn)
    public ImageView addressEditBtn;
    @BindView(R.id.address_item_root)
    public RelativeLayout addressItemRoot;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.rl_remark)
    public RelativeLayout rlRemark;
    @BindView(R.id.pre_pay)
    public TextView prePay;
    @BindView(R.id.rv_submit_goods)
    public RecyclerView rv_SubmitGoods;
    @BindView(R.id.submit_order_goods_price)
    public TextView tv_GoodsPrice;
    @BindView(R.id.submit_order_goods_sum)
    public TextView tv_GoodsSum;
    @BindView(R.id.submit_order_delivery_price)
    public TextView tv_DeliveryPrice;
    @BindView(R.id.submit_order_goods_total_number)
    public TextView tv_totalNumber;
    @BindView(R.id.submit_order_goods_total_price)
    public TextView tv_totalPrice;
    @BindView(R.id.pre_money)
    public TextView tv_PreMoney;
    @BindView(R.id.submit_order_loading_view)
    public AloadingView aLoadingView;
    @BindView(R.id.choose_address_hide)
    public RelativeLayout chooseAddressHide;
    @BindView(R.id.choose_address_hide_arrow)
    public ImageView chooseAddressHideArrow;
    @BindView(R.id.ll_submit_holder)
    public LinearLayout llsubmitHolder;
    @BindView(R.id.tv_subtract)
    public TextView tvSubtract;
    @BindView(R.id.rl_subtract)
    public RelativeLayout rlSubtract;
    @BindView(R.id.ll_balance)
    public LinearLayout ll_balance;
    @BindView(R.id.tv_balance)
    public TextView tv_balance;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_need_pay_sum)
    public TextView tv_needPaySum;

    /**
     * Stays null until the first address answer arrives. showOrder uses the null to request
     * addresses once, and chooseAddress indexes into the list, so the list must be set before the
     * picker opens.
     */
    private List<AddressItem> mAddresses;

    @Override
    protected AloadingView loadingView() {
        // Gives the base class this layout's loading view.
        return aLoadingView;
    }

    @Override
    protected void showOrder(T order) {
        // A new layout manager and adapter are set on each call, so a reload replaces the goods
        // rows.
        rv_SubmitGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rv_SubmitGoods.setAdapter(new OrderGoodsAdapter(order.goods_list));
        tv_GoodsPrice.setText(getString(R.string.order_goods_fee_format, yuan(order.dish_fee)));
        tv_GoodsSum.setText(getString(R.string.order_goods_num_format, order.total_num));
        tv_DeliveryPrice.setText(getString(R.string.order_delivery_fee_format, yuan(order.delivery_fee)));
        // The kinds figure is the number of entries in goods_list, not the bean's total_num.
        tv_totalNumber.setText(getString(R.string.order_kinds_format, order.goods_list.size()));
        tv_totalPrice.setText(getString(R.string.order_total_fee_format, yuan(order.total_fee)));
        tvRemark.setText(getString(R.string.order_remarks_format, order.remarks));
        show(rlRemark, !TextUtils.isEmpty(order.remarks));
        tv_balance.setText(getString(R.string.pay_balance_format, yuan(order.balance)));
        tv_amount.setText(getString(R.string.pay_amount_format, yuan(order.total_fee)));
        prePay.setText(order.status_desc);
        tv_PreMoney.setText(yuan(order.total_fee));
        // The amount still to pay is total_fee minus balance, floored at zero: a total of 50 with
        // a balance of 20 shows 30, and a total of 50 with a balance of 80 shows 0.
        tv_needPaySum.setText(getString(R.string.pay_need_format, yuan(Math.max(order.total_fee - order.balance, 0))));
        // Addresses are requested only while mAddresses is null. An answer, even an empty one,
        // stops later requests. After a net error mAddresses stays null, so the next showOrder
        // asks again.
        if (mAddresses == null) {
            // The user id comes from UserManager's current user info, which must be present when
            // this runs.
            new CreateRepairModelImpl(mContext, this).getUserAddress(String.valueOf(UserManager.getInstance().getUserInfo().id),
                    String.valueOf(order.seller_id));
        }
    }

    /** 1 Alipay, 2 WeChat, 3 balance: the tag of the pay way checked. */
    protected int chargeWay() {
        RadioGroup payWay = (RadioGroup) findViewById(R.id.rg_pay_way);
        // Finds the checked button's id in rg_pay_way, then parses that view's String tag. Every
        // button needs a numeric String tag, and one button must be checked, because with none
        // checked the id is -1.
        return Integer.parseInt((String) findViewById(payWay.getCheckedRadioButtonId()).getTag());
    }

    protected void chooseAddress() {
        // Builds one "name phone address" label per stored address in list order, so the dialog's
        // position maps straight back to mAddresses.get(which).
        String[] items = new String[mAddresses.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = mAddresses.get(i).name + " " + mAddresses.get(i).phone + " " + mAddresses.get(i).address;
        }
        new AlertDialog.Builder(mContext).setTitle(R.string.choose_address).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking an entry only changes the displayed address; mAddresses keeps its order
                // and contents.
                showAddress(mAddresses.get(which));
            }
        }).show();
    }

    private void showAddress(AddressItem address) {
        addressName.setText(address.address);
        addressUserName.setText(address.name);
        // sex is used directly as an index into address_genders, so the array order must match the
        // sex codes.
        addressUserGender.setText(getResources().getStringArray(R.array.address_genders)[address.sex]);
        addressUserPhone.setText(address.phone);
    }

    @Override
    public void showNetError(String msg) {
        // On failure the loading is hidden and the message shown; mAddresses is untouched, so a
        // later showOrder asks again.
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void successNewAddress(List<AddressItem> list) {
        hideLoading();
        // The list is stored even when empty. In that case the address views keep their previous
        // text and the picker opens with no entries.
        mAddresses = list;
        if (!list.isEmpty()) {
            showAddress(list.get(0));
        }
    }

    // 本页只取用户地址，以下回调不会到达
    @Override
    public void successAddress(List<RepairAddressBean> list) {
    }

    @Override
    public void successProject(RepairProjectBean bean) {
    }

    @Override
    public void successAddAddress(String msg) {
    }
}

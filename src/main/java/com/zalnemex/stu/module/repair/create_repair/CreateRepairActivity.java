/*
 * Lets the user pick a repair project and add a repair address. onCreate wires the views and asks
 * the model for the project tree and the type-1 address tree. The address reply fills the zone
 * group, and each zone change refills the building group from that zone's list. The add button
 * sends name, phone, sex, zone id, building id and room to the model. Each model callback hides
 * the loading dialog and then fills a group or shows a message.
 */
package com.zalnemex.stu.module.repair.create_repair;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.address.AddressItem;
import com.zalnemex.stu.bean.repair.create.RepairAddressBean;
import com.zalnemex.stu.bean.repair.create.RepairProjectBean;
import com.zalnemex.stu.module.repair.create_repair.model.CreateRepairModel;
import com.zalnemex.stu.module.repair.create_repair.model.CreateRepairModelImpl;
import com.zalnemex.stu.module.repair.create_repair.model.CreateRepairResultlistener;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修项目和报修地址: 选一个报修项目; 选区域和楼栋, 填联系人、电话、性别、房间号, 添加报修地址
 */
public class CreateRepairActivity extends BaseActivity implements CreateRepairResultlistener {
    /**
     * The project, zone and building groups are filled at run time by fill, and choices are read
     * back by child index rather than by view id.
     */
    private RadioGroup rgProject, rgZone, rgBuilding, rgSex;
    private EditText etName, etPhone, etRoom;
    private CreateRepairModel mModel;
    /**
     * This is the zone tree from successAddress, and each zone's list holds its buildings. It is
     * null until that reply arrives and an empty list if the reply had none.
     */
    private List<RepairAddressBean> mZones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.create_repair_title).build();
        setContentView(R.layout.activity_create_repair);
        rgProject = (RadioGroup) findViewById(R.id.rg_repair_project);
        rgZone = (RadioGroup) findViewById(R.id.rg_zone);
        rgBuilding = (RadioGroup) findViewById(R.id.rg_building);
        rgSex = (RadioGroup) findViewById(R.id.rg_sex);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etRoom = (EditText) findViewById(R.id.et_room);
        // The listener fires when fill checks the first zone and on each later pick, and it
        // rebuilds the building choices from the checked zone.
        rgZone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                List<String> names = new ArrayList<>();
                // The checked index matches the zone's position in mZones because fill adds one
                // button per zone, in list order.
                for (RepairAddressBean building : mZones.get(checked(rgZone)).list) {
                    names.add(building.name);
                }
                fill(rgBuilding, names);
            }
        });
        findViewById(R.id.bt_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of -1 means no building is checked, as when the zone has no buildings;
                // in that case no request is sent.
                if (checked(rgBuilding) < 0) {
                    showMsg(R.string.choose_repair_address);
                    return;
                }
                RepairAddressBean zone = mZones.get(checked(rgZone));
                // Sex is 2 when the female button is checked and 1 otherwise. area_two_id is
                // passed as 0, and the room number goes in desc.
                mModel.addRepairAddress(etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                        rgSex.getCheckedRadioButtonId() == R.id.rb_female ? 2 : 1, zone.id,
                        zone.list.get(checked(rgBuilding)).id, 0, etRoom.getText().toString().trim());
            }
        });
        // The model is created after the listeners are set and before the two requests; their
        // replies come back to this activity's callbacks.
        mModel = new CreateRepairModelImpl(mContext, this);
        mModel.getRepairProject();
        mModel.getRepairAddress(1);
    }

    /** One radio button a name, the first one chosen. */
    private void fill(RadioGroup group, List<String> names) {
        // Old buttons are removed first, so a refill replaces the choices. With an empty list the
        // group stays empty and nothing is checked.
        group.removeAllViews();
        for (String name : names) {
            RadioButton button = new RadioButton(mContext);
            button.setText(name);
            group.addView(button);
        }
        if (group.getChildCount() > 0) {
            // Checking the first child runs the group's change listener, and for the zone group
            // that refills the buildings.
            group.check(group.getChildAt(0).getId());
        }
    }

    /**
     * Returns the index of the checked button among the children, or -1 when none is checked,
     * because findViewById(-1) gives null and indexOfChild(null) gives -1. For example, with the
     * second of three buttons checked the result is 1.
     */
    private static int checked(RadioGroup group) {
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }

    @Override
    public void successAddress(List<RepairAddressBean> list) {
        hideLoading();
        // A null reply becomes an empty list, so the loop here and later get calls work on an
        // empty tree.
        mZones = list == null ? new ArrayList<RepairAddressBean>() : list;
        List<String> names = new ArrayList<>();
        for (RepairAddressBean zone : mZones) {
            names.add(zone.name);
        }
        fill(rgZone, names);
    }

    @Override
    public void successNewAddress(List<AddressItem> list) {
        // this screen doesn't ask for the user's addresses (getUserAddress)
    }

    @Override
    public void successProject(RepairProjectBean bean) {
        hideLoading();
        List<String> names = new ArrayList<>();
        if (bean != null && bean.list != null) {
            for (RepairProjectBean.ItemBean one : bean.list) {
                // Each second-level item becomes one choice labelled parent-child. For example, a
                // parent "Water" with children "Tap" and "Pipe" gives "Water-Tap" and
                // "Water-Pipe", and a parent with an empty list adds nothing.
                for (RepairProjectBean.ItemBean two : one.list) {
                    names.add(one.name + "-" + two.name);
                }
            }
        }
        fill(rgProject, names);
    }

    @Override
    public void successAddAddress(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void showNetError(String msg) {
        hideLoading();
        showMsg(msg);
    }
}

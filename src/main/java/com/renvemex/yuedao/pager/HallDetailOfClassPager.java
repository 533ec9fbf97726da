/*
 * Shows a venue's courses as two single-row grids: class types, and the class-info entries to pick
 * from. The constructor receives both lists, and loadData builds the presenter and both grids. A
 * tap on a type goes through ClassTypeClickListener to presenter.loadClassInfo. The class
 * implements HallDetailView so it can receive showClassInfo, showError and the loading calls. The
 * package-visible fields classTypes, classInfos, classTypeAdapter and presenter are state shared
 * with the listeners, which read them directly.
 */
package com.renvemex.yuedao.pager;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.ClassInfoAdapter;
import com.renvemex.yuedao.adapter.ClassTypeAdapter;
import com.renvemex.yuedao.domain.ClassInfoBean;
import com.renvemex.yuedao.domain.ClassInfoVos;
import com.renvemex.yuedao.domain.Classes;
import com.renvemex.yuedao.domain.HallDetail;
import com.renvemex.yuedao.picker.HallDetailPresenter;
import com.renvemex.yuedao.picker.view.HallDetailView;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;

import java.util.ArrayList;

/**
 * 场馆详情—课程
 */
public class HallDetailOfClassPager extends BasePager implements HallDetailView {

    @Bind(R.id.gv_class_name)
    GridView gvClassTypes;
    @Bind(R.id.gv_class_info)
    GridView gvClassInfo;

    ClassTypeAdapter classTypeAdapter;
    private ClassInfoAdapter classInfoAdapter;
    HallDetailPresenter presenter;
    private Dialog loadingDialog;

    ArrayList<Classes> classTypes;
    ArrayList<ClassInfoVos> classInfos;

    /**
     * super runs createView, which binds the grids, before classTypes and classInfos are assigned
     * here, so createView must not read the lists; loadData has to be called after construction.
     */
    public HallDetailOfClassPager(Context activity, ArrayList<Classes> classTypes, ArrayList<ClassInfoVos> classInfos) {
        super(activity);
        this.classTypes = classTypes;
        this.classInfos = classInfos;
    }

    @Override
    public View createView() {
        // Inflates pager_hall_detail_notice, which the view binder requires to hold gv_class_name
        // and gv_class_info.
        View view = View.inflate(activity, R.layout.pager_hall_detail_notice, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData() {
        // The presenter is created and attached before the grids get their click listeners, so a
        // type tap never reaches a null presenter.
        presenter = new HallDetailPresenter(this);
        presenter.attachView(this);

        setupClassTypeGrid();
        setupClassInfoGrid();
    }

    /**
     * 加载分类
     */
    private void setupClassTypeGrid() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Each column takes 70dp plus 10dp spacing, so the grid is n × 80dp wide. For example, 3
        // types at density 2.0 give a 480px width with 140px columns and 20px gaps, and an empty
        // list gives width 0.
        int gridViewWidth = (int) (classTypes.size() * 80 * density);//每列占80dp
        int itemWidth = (int) (70 * density);// item的宽度
        int horizontalSpacing = (int) (10 * density);//水平间隔
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        gvClassTypes.setLayoutParams(params);//设置GirdView布局参数,横向布局的关键
        gvClassTypes.setColumnWidth(itemWidth);
        // One column per type with NO_STRETCH keeps every item in a single row at a fixed width
        // instead of wrapping to new rows.
        gvClassTypes.setNumColumns(classTypes.size());
        gvClassTypes.setHorizontalSpacing(horizontalSpacing);
        gvClassTypes.setStretchMode(GridView.NO_STRETCH);
        classTypeAdapter = new ClassTypeAdapter(activity, classTypes);
        gvClassTypes.setAdapter(classTypeAdapter);
        // Highlights the first type; no request is sent here, and the constructor's classInfos are
        // displayed as they are.
        classTypeAdapter.setSelectedItem(0);

        //设置课程类型切换
        gvClassTypes.setOnItemClickListener(new ClassTypeClickListener(this));
    }

    /**
     * 加载课程信息
     */
    private void setupClassInfoGrid() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridViewWidth = (int) (classInfos.size() * 80 * density);//每列占80dp
        int itemWidth = (int) (70 * density);// item的宽度
        int horizontalSpacing = (int) (10 * density);//水平间隔
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        gvClassInfo.setLayoutParams(params);//设置GirdView布局参数,横向布局的关键
        gvClassInfo.setColumnWidth(itemWidth);
        gvClassInfo.setNumColumns(classInfos.size());
        gvClassInfo.setHorizontalSpacing(horizontalSpacing);
        gvClassInfo.setStretchMode(GridView.NO_STRETCH);
        // A new adapter is built on each call, so after showClassInfo swaps the list the grid
        // shows the new entries, and ClassInfoClickListener indexes the same list.
        classInfoAdapter = new ClassInfoAdapter(activity, classInfos);
        gvClassInfo.setAdapter(classInfoAdapter);

        //选择课程信息
        gvClassInfo.setOnItemClickListener(new ClassInfoClickListener(this));
    }

    @Override
    public void showHallDetail(HallDetail.DetailEntity detailEntity) {

    }

    @Override
    public void showClassInfo(ClassInfoBean.Entity entity) {
        // Updates only while the presenter reports this view as attached; otherwise the entity is
        // ignored.
        if (presenter.isViewAttached()) {
            // clear empties the previous list object in place before the field points at
            // entity.classInfo; the grid is then resized and rebound for the new count.
            classInfos.clear();
            classInfos = entity.classInfo;
            setupClassInfoGrid();
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void showLoading() {
        // Each call creates a new dialog and stores it in loadingDialog; hideLoading dismisses
        // whatever dialog this field holds at that time.
        loadingDialog = LoadingDialogs.createLoadingDialog(activity);
        loadingDialog.show();
    }

    /**
     * Gives input focus to the class-type grid, which must already be bound.
     */
    public void focusClassTypes() {
        gvClassTypes.requestFocus();
    }
}

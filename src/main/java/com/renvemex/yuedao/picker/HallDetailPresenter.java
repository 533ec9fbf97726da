/*
 * Loads a hall's detail and its class information through a HallRepositoryImpl. Results reach the
 * view through HallDetailCallback and ClassInfoCallback.
 */
package com.renvemex.yuedao.picker;

import com.renvemex.yuedao.core.mvp.BasePresenter;
import com.renvemex.yuedao.picker.view.HallDetailView;
import com.renvemex.yuedao.repository.HallRepository;
import com.renvemex.yuedao.repository.impl.HallRepositoryImpl;

public class HallDetailPresenter extends BasePresenter<HallDetailView> {
    private HallRepository repository;
    HallDetailView view;
    boolean loading;

    public HallDetailPresenter(HallDetailView view) {
        this.view = view;
        this.repository = new HallRepositoryImpl();
    }

    public void loadDetail(String hallId) {
        // A null id does nothing. Detail loads are not guarded, so repeated calls each send a
        // request.
        if (hallId != null) {
            view.showLoading();
            repository.loadHallDetail(hallId, new HallDetailCallback(this));
        }
    }

    public void loadClassInfo(String classId) {
        // loading gates only class-info requests: a call made before ClassInfoCallback clears it
        // is dropped. No loading indicator is shown for these requests.
        if (classId != null && !loading) {
            loading = true;
            repository.loadClassInfo(classId, new ClassInfoCallback(this));
        }
    }
}

/*
 * Adds a callback that receives the loaded information entries as objects.
 */
package app.mvp.view;

import java.util.List;

public interface InformationView extends BaseView {
    void setDataList(List<Object> dataList);

}

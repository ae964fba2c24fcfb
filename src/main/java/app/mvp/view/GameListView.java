/*
 * Adds a callback that receives the loaded game list entries.
 */
package app.mvp.view;

import java.util.List;

public interface GameListView extends BaseView {
    void setDataList(List<Object> topicList);
}

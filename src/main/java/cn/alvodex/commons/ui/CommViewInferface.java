/*
 * Screen callbacks for loading dialogs, errors and tips, taking text or resource ids.
 */
package cn.alvodex.commons.ui;

public interface CommViewInferface {

    void showLoadingDialog(String msg);

    void showLoadingDialog(int msgId);

    void hideLoadingDialog();

    void interError(Throwable t);

    void onTip(String tip);

    void onTip(int strId);
}

package com.jallenia.wifi.ui.wifi.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Aria's download listener for {@link CheckSecurityActivity}, as Aria's annotation processor
 * generates it for the {@code @Download.onTaskRunning} method (the processor is not in this build).
 * When the activity registers, Aria loads this class by the name "listener class$$DownloadListenerProxy".
 */
public final class CheckSecurityActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private CheckSecurityActivity obj;

    @Override
    public void onTaskRunning(final DownloadTask task) {
        obj.onDownloadTaskRunning(task);
    }

    @Override
    public void setListener(final Object obj) {
        this.obj = (CheckSecurityActivity) obj;
    }
}

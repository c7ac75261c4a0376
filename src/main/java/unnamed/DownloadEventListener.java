package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.e.a_2;
import com.ss.android.socialbase.downloader.g.c;

public interface DownloadEventListener {
    void onDownloadRequest(@NonNull DownloadRequest request, @Nullable DownloadFailure failure,
                           @Nullable DownloadProgress progress);

    void onDownloadSuccess(@NonNull c downloadInfo);

    void onDownloadFailed(@NonNull c downloadInfo, a_2 baseException, String failType);

    void onDownloadPaused(@NonNull c downloadInfo, String failType);

    void onDownloadCanceled(@Nullable c downloadInfo, String failType);
}

/*
 * Measures download speed, upload speed and TCP connect latency, and shows the results in this
 * screen alongside an ad container. init posts a runnable that starts at once and reposts itself
 * every 5 seconds. Each round starts three independent RxJava jobs on the io scheduler and
 * delivers their results on the main thread. Their disposables are collected in
 * compositeDisposable. stopSpeedTest sets isTestCancelled, removes the runnable and disposes the
 * jobs. The test methods check that flag and the thread's interrupt state, and return 0 or swallow
 * IOExceptions once cancelled. The back arrow, a tap on the image and onDestroy all stop the loop.
 */
package com.torvara.zhizhu.activities;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torvara.zhizhu.ADActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityNetworkCheckBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.DecimalFormat;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;

public class NetworkCheckActivity extends ADActivity<ActivityNetworkCheckBinding> {

    /**
     * repeatHandler drives the repeat loop; handler is only cleared in stopSpeedTest.
     */
    private Handler repeatHandler;
    /**
     * Kept in a field so stopSpeedTest can remove this exact runnable from repeatHandler.
     */
    private Runnable runnable;
    private Handler handler;
    private CompositeDisposable compositeDisposable;
    /**
     * Latest results in MB/s; both start at 0, so the combined figure reads 0.00 until both tests
     * have reported.
     */
    private double upload,download;
    /**
     * Written on the main thread and read inside the io-thread test methods; startSpeedTest resets
     * it to false.
     */
    private boolean isTestCancelled = false;

    /**
     * The download and upload URLs can be overridden with system properties and fall back to the
     * defaults given here.
     */
    private static final String DOWNLOAD_TEST_URL = System.getProperty("zhizhu.download.url", "https://dldir1v6.qq.com/weixin/Universal/Windows/WeChatWin.exe");
    private static final String UPLOAD_TEST_URL = System.getProperty("zhizhu.upload.url", "https://httpbin.org/post");
    /**
     * 1,048,576 bytes, so upload MB/s is simply 1 divided by the elapsed seconds.
     */
    private static final int TEST_FILE_SIZE = 1024 * 1024; // 1MB
    private static final String TEST_SERVER_IP = System.getProperty("zhizhu.latency.host", "www.baidu.com");
    /**
     * Integer.getInteger returns 80 when the property is missing or not a valid integer.
     */
    private static final int TEST_SERVER_PORT = Integer.getInteger("zhizhu.latency.port", 80);


    @Override
    protected void init() {

        // Types 0 and 3 are requested, but the callback only acts on type 0.
        openAd(new int[]{0, 3}, (data) -> {
            int type = (int) data[0];
            if (type == 0) {
                boolean isShow = (boolean) data[1];
                if (isShow) {
                    String event = (String) data[2];
                    // "onSelected" clears the ad container; any other event replaces its contents
                    // with data[3].
                    if (event.equals("onSelected")) {
                        binding.mainFlow.removeAllViews();
                    } else {
                        View adView = (View) data[3];
                        binding.mainFlow.removeAllViews();
                        binding.mainFlow.addView(adView);
                    }
                }
            }
        });
        handler = new Handler(Looper.getMainLooper());
        compositeDisposable = new CompositeDisposable();
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        // Tests are stopped before finishing, so no round keeps running for a closing screen.
        binding.navigation.leftImg.setOnClickListener(view -> {
            stopSpeedTest();
            finish();
        });
        // After this tap the runnable is removed and the composite disposed, and nothing in this
        // class restarts the loop.
        binding.image.setOnClickListener(view -> {
            stopSpeedTest();
            Toast.makeText(this, "检测已经停止了", Toast.LENGTH_SHORT).show();
        });
        // A Handler built without arguments uses the looper of the thread that calls init.
        repeatHandler = new Handler();
        repeatHandler.postDelayed(runnable = new Runnable() {
            public void run() {
                startSpeedTest();
                // Reposting happens when a round starts, not when it ends, so a slow round can
                // overlap the next one.
                repeatHandler.postDelayed(this, 5000); // 重复执行，间隔5秒
            }
        }, 0); // 延迟0秒后开始执行
    }

    private void startSpeedTest() {
        // The flag is cleared so a new round's test methods don't exit at once.
        isTestCancelled = false;
        // 测试下载速度
        Disposable downloadDisposable = Observable.fromCallable(this::testDownloadSpeed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        downloadSpeed -> updateDownloadSpeed(downloadSpeed),
                        error -> handleError(error)
                );
        // Adding every disposable here lets stopSpeedTest and onDestroy cancel all three jobs with
        // one dispose call.
        compositeDisposable.add(downloadDisposable);

        // 测试上传速度
        Disposable uploadDisposable = Observable.fromCallable(this::testUploadSpeed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        uploadSpeed -> updateUploadSpeed(uploadSpeed),
                        error -> handleError(error)
                );
        compositeDisposable.add(uploadDisposable);

        // 测试延迟
        Disposable latencyDisposable = Observable.fromCallable(this::testLatency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        latency -> updateLatency(latency),
                        error -> handleError(error)
                );
        compositeDisposable.add(latencyDisposable);
    }

    private Double testDownloadSpeed() throws IOException {
        // A cancelled run reports 0.0, which the screen shows as 0.00.
        if (isTestCancelled || Thread.currentThread().isInterrupted()) return 0.0;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(DOWNLOAD_TEST_URL).build();

        // Timing starts before the request, so connection setup and waiting for headers count
        // toward the duration.
        long startTimeMillis = System.currentTimeMillis();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    byte[] buffer = new byte[8192];
                    long totalBytesRead = 0;
                    int bytesRead;

                    // Bytes are only counted and discarded; the cancel check runs after each
                    // chunk.
                    while ((bytesRead = body.byteStream().read(buffer)) != -1) {
                        if (isTestCancelled || Thread.currentThread().isInterrupted()) return 0.0;
                        totalBytesRead += bytesRead;
                    }

                    long endTimeMillis = System.currentTimeMillis();
                    long timeDuration = endTimeMillis - startTimeMillis;

                    // This guards against dividing by zero; for example, 10,485,760 bytes in 2000
                    // ms gives 10485760 / 2.0 / 1048576 = 5.0 MB/s.
                    if (timeDuration > 0) {
                        // 计算下载速度，单位：MB/s
                        return (totalBytesRead / (timeDuration / 1000.0)) / (1024.0 * 1024.0);
                    }
                }
            }
        } catch (IOException e) {
            // During cancellation the error is swallowed and 0.0 returned; otherwise it reaches
            // handleError through onError.
            if (!isTestCancelled && !Thread.currentThread().isInterrupted()) {
                throw e;
            }
        }
        return 0.0;
    }

    private Double testUploadSpeed() throws IOException {
        if (isTestCancelled || Thread.currentThread().isInterrupted()) return 0.0;

        OkHttpClient client = new OkHttpClient();
        // The body declares TEST_FILE_SIZE bytes and streams the same 8 KB buffer repeatedly.
        RequestBody requestBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return TEST_FILE_SIZE;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[8192];
                long totalBytesWritten = 0;

                while (totalBytesWritten < TEST_FILE_SIZE) {
                    // A cancel ends the write loop early, so fewer bytes than the declared length
                    // are sent.
                    if (isTestCancelled || Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    // 1,048,576 is exactly 128 × 8192, so each chunk is a full 8192 bytes.
                    int bytesWritten = (int) Math.min(buffer.length, TEST_FILE_SIZE - totalBytesWritten);
                    sink.write(buffer, 0, bytesWritten);
                    totalBytesWritten += bytesWritten;
                }
            }
        };

        Request request = new Request.Builder()
                .url(UPLOAD_TEST_URL)
                .post(requestBody)
                .build();

        // The measured time covers sending the body and receiving the response headers.
        long startTimeMillis = System.currentTimeMillis();
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx response reports 0.0 instead of a speed.
            if (!response.isSuccessful()) {
                return 0.0;
            }

            long endTimeMillis = System.currentTimeMillis();
            long timeDuration = endTimeMillis - startTimeMillis;

            // For example, 500 ms gives 1048576 / 0.5 / 1048576 = 2.0 MB/s.
            if (timeDuration > 0) {
                // 计算上传速度，单位：MB/s
                return (TEST_FILE_SIZE / (timeDuration / 1000.0)) / (1024.0 * 1024.0);
            }
        } catch (IOException e) {
            if (!isTestCancelled && !Thread.currentThread().isInterrupted()) {
                throw e;
            }
        }
        return 0.0;
    }


    private Long testLatency() throws IOException {
        if (isTestCancelled || Thread.currentThread().isInterrupted()) return 0L;

        Socket socket = new Socket();
        // The name is resolved before the start time is taken, so the latency covers only the TCP
        // connect.
        InetAddress inetAddress = InetAddress.getByName(TEST_SERVER_IP);
        InetSocketAddress socketAddress = new InetSocketAddress(inetAddress, TEST_SERVER_PORT);

        long startTimeMillis = System.currentTimeMillis();
        try {
            // The connect waits at most 5000 ms; a timeout raises an IOException that the catch
            // below handles.
            socket.connect(socketAddress, 5000);
            long endTimeMillis = System.currentTimeMillis();
            long latency = endTimeMillis - startTimeMillis;

            return latency;
        } catch (IOException e) {
            if (!isTestCancelled && !Thread.currentThread().isInterrupted()) {
                throw e;
            }
        } finally {
            // The socket is closed whether the connect succeeded or failed.
            socket.close();
        }
        return 0L;
    }


    private void updateDownloadSpeed(double speed) {
        DecimalFormat df = new DecimalFormat("#0.00");
        download = speed;
        binding.download.setText(df.format(speed));
        // The combined field shows the product of the two speeds, for example 2.00 × 0.50 gives
        // "1.00".
        binding.mb.setText(df.format(upload * download));
    }

    private void updateUploadSpeed(double speed) {
        DecimalFormat df = new DecimalFormat("#0.00");
        upload = speed;
        binding.upload.setText(df.format(speed));
        binding.mb.setText(df.format(upload * download));
    }

    private void updateLatency(long latency) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // The millisecond count is formatted with two decimals, so 37 shows as "37.00".
        binding.delay.setText(df.format(latency));
    }

    private void handleError(Throwable error) {
        // Errors are logged only while the composite is still live.
        if (!compositeDisposable.isDisposed()) {
            Log.e("NetworkCheck", "Error during speed test", error);
        }
    }

    private void stopSpeedTest() {
        // The flag is set first, so in-flight io work sees it at its next check.
        isTestCancelled = true;
        if (repeatHandler != null) {
            repeatHandler.removeCallbacks(runnable);
        }

        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // A disposed CompositeDisposable also disposes anything added to it later, so the same
            // instance can't run further rounds.
            compositeDisposable.dispose();
        }

        if (handler != null) {
            // Clears anything posted to the main-looper handler, which this class does not
            // otherwise post to.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopSpeedTest();
        if (compositeDisposable != null) {
            // dispose is idempotent, so repeating it after stopSpeedTest has no further effect.
            compositeDisposable.dispose();
        }
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }
}

package app.update;

class ApkRequestTask implements Runnable {
    ApkRequestTask(String ver, ControllerApi.ApkCallback r) {
        apkVersion = ver;
        callback = r;
    }

    @Override
    public void run() {
        ControllerApi.fetchApk(apkVersion, callback);
    }

    private final String apkVersion;
    private final ControllerApi.ApkCallback callback;
}

/*
 * Holds a version and callback so that ControllerApi.fetchApk can be called again once the init
 * response is cached.
 */
package app.update;

class ApkRequestTask implements Runnable {
    ApkRequestTask(String apkVersion, ControllerApi.ApkCallback callback) {
        this.apkVersion = apkVersion;
        this.callback = callback;
    }

    @Override
    public void run() {
        ControllerApi.fetchApk(apkVersion, callback);
    }

    private final String apkVersion;
    private final ControllerApi.ApkCallback callback;
}

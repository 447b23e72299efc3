/*
 * Shows a splash screen and checks for network. With network, it asks a server for the latest app
 * version on a worker thread. Once that answer or failure is in, plus two seconds, it opens
 * MainActivity and finishes. If the server version is newer by major or minor number, a notice
 * appears at the top and the timer dismisses it before leaving. Without network it shows a toast
 * and ends the process.
 */
package co.melvidor.time;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import co.melvidor.time.general.version.LatestVersionApiInterface;
import co.melvidor.time.general.version.LatestVersionResponse;
import co.melvidor.time.library.Settings;
import co.melvidor.time.library.Tools;
import co.melvidor.time.root.App;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends Activity {

  /**
   * Created on the UI thread once the version check returns, so the delayed launch runs there too.
   */
  Handler handler;
  /**
   * Set only when an update notice is shown and null otherwise. Both UI runnables are queued in
   * order, notice first, so this is set before the 2 s timer is scheduled.
   */
  AlertDialog updateDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash);
    TextView textView = findViewById(R.id.textViewCarpeDiem);
    textView.setTypeface(ResourcesCompat.getFont(App.getContext(), R.font.font_icon));
    TextView textViewTitle = findViewById(R.id.textViewApplicationTitle);
    textViewTitle.setTypeface(ResourcesCompat.getFont(App.getContext(), R.font.iran_sans_mobile));
    CheckVersion();
  }

  public void CheckVersion() {
    if (Tools.IsNetworkAvailable()) {
      // The version request blocks, so it runs on its own thread; the 2 s timer starts on the UI
      // thread once the request has answered, after any notice it shows.
      new Thread(new Runnable() {
        public void run() {
          checkAcceptedVersion();
          runOnUiThread(new Runnable() {
            public void run() {
              handler = new Handler();
              handler.postDelayed(new Runnable() {
                public void run() {
                  if (updateDialog != null) {
                    updateDialog.dismiss();
                  }
                  Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                  SplashActivity.this.startActivity(intent);
                  SplashActivity.this.finish();
                }
              }, 2000L);
            }
          });
        }
      }).start();
    } else {
      // No network: after a long toast, the activity finishes and System.exit(0) ends the whole
      // process, so MainActivity is never opened.
      Toast.makeText(this.getApplicationContext(), R.string.connect_error, Toast.LENGTH_LONG).show();
      this.finish();
      System.exit(0);
    }
  }

  /**
   * Builds a top-centered dialog with the must-update message, whose OK button finishes the
   * activity and ends the process.
   */
  public void ShowErrorMessageAndExit() {
    AlertDialog.Builder dialog = new AlertDialog.Builder(SplashActivity.this);
    dialog.setMessage(R.string.app_must_update);
    dialog.setTitle(R.string.time_ir_title);
    dialog.setPositiveButton(R.string.ok,
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                SplashActivity.this.finish();
                System.exit(0);
              }
            });
    AlertDialog alertDialog = dialog.create();
    // Requested before show(), because window features must be set before the dialog's content is
    // installed.
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    WindowManager.LayoutParams wmlp = alertDialog.getWindow()
            .getAttributes();
    wmlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    alertDialog.show();
  }

  /**
   * Runs on the worker thread, since call.execute() is synchronous. A new Retrofit client is built
   * from Settings.SiteUrl on each call. Any failure, such as a network error, a missing body or
   * version text that cannot be parsed, is printed and treated as no update, so startup goes on.
   */
  public void checkAcceptedVersion() {
    try {
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      // Add Api Interface To Make Calls
      Retrofit retrofit = new Retrofit.Builder()
              .baseUrl(Settings.SiteUrl)
              .addConverterFactory(GsonConverterFactory.create())
              .client(httpClient.build()).build();
      LatestVersionApiInterface latestVersionApiInterface = retrofit.create(LatestVersionApiInterface.class);
      // Call The Method To Get Version
      Call<LatestVersionResponse> call = latestVersionApiInterface.getLatestVersion();
      Response<LatestVersionResponse> response = call.execute();
      LatestVersionResponse latestVersionResponse = response.body();
      // The server version is read the same way, so "1.3" gives major 1 and minor 3. A non-numeric
      // part throws and is caught below.
      String[] latestParts = latestVersionResponse.latestVersion.split("\\.");
      int latestMajor = Integer.parseInt(latestParts[0]);
      int latestMinor = latestParts.length >= 2 ? Integer.parseInt(latestParts[1]) : 0;
      String versionName = App.getContext().getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
      // These defaults stand only when the split below yields no parts.
      int currentMajor = 1;
      int currentMinor = 0;
      // Only the first two version parts are compared, each as a whole number, e.g. "2.10.1"
      // gives 2 and 10; a single part like "3" gives minor 0.
      String[] currentParts = versionName.split("\\.");
      if (currentParts.length >= 2) {
        currentMajor = Integer.parseInt(currentParts[0]);
        currentMinor = Integer.parseInt(currentParts[1]);
      } else if (currentParts.length == 1) {
        currentMajor = Integer.parseInt(currentParts[0]);
      }
      // Major decides first, and minor counts only when the majors are equal. Server 2.0 against
      // installed 1.9 counts as newer; server 1.9 against installed 2.0 does not.
      if (latestMajor > currentMajor || (latestMajor == currentMajor && latestMinor > currentMinor)) {
        // Dialogs are built on the UI thread, so the notice is posted there. It has no buttons and
        // is closed by the splash timer.
        runOnUiThread(new Runnable() {
          public void run() {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SplashActivity.this);
            dialog.setMessage(R.string.app_has_new_update);
            AlertDialog alertDialog = dialog.create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            alertDialog.show();
            updateDialog = alertDialog;
          }
        });
      }
    } catch (Exception ex) { // If Cannot get The Server You can use the current version
      ex.printStackTrace();
    }
  }
}

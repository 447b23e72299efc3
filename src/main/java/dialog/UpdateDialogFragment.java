package dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.melvidor.time.ui.fragment.SplashToHomeTask;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.UpdateDialogBinding;
import co.melvidor.time.R;
import co.melvidor.time.ui.fragment.SplashFragment;

/**
 * The update dialog SplashObserver shows: the description from its arguments and an update button;
 * a normal update also offers ignore, which goes on to the home screen, a forced one has no way on.
 */
public final class UpdateDialogFragment extends DialogFragment {
    /**
     * Set by SplashObserver before show(): the splash screen that ignore continues from.
     */
    public static SplashFragment splashFragment;

    public UpdateDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.update_fragment_layout, container, false);
        Bundle arguments = requireArguments();
        setCancelable(false);
        binding.txtDescription.setText(arguments.getString("KEY_DESCRIPTION_UPDATE"));
        binding.btnUpdate.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + requireContext().getPackageName()))));
        if (arguments.getBoolean("KEY_NORMAL_UPDATE")) {
            binding.btnIgnore.setOnClickListener(view -> {
                dismiss();
                new SplashToHomeTask(splashFragment).run();
            });
        } else {
            binding.btnIgnore.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}

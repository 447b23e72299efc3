/*
 * Home screen fragment showing a date panel, a quote and the clock, all filled from one
 * HomeViewModel that the presenter delivers through updateData. Views are bound and the presenter
 * is injected in onCreateView. onStart attaches the view and requests data, and onStop drops
 * subscriptions and clears the held data. A progress layout stays visible until a delivery has
 * reached every view.
 */
package co.melvidor.time.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.melvidor.time.R;
import co.melvidor.time.library.DateDetailView;
import co.melvidor.time.library.OnCustomEventListener;
import co.melvidor.time.root.App;

import javax.inject.Inject;

public class HomeFragment extends Fragment implements HomeActivityMvpInterface.View {
    @BindView(R.id.dateDetailViewHome)
    DateDetailView dateDetailViewHome;
    @BindView(R.id.quoteView)
    QuoteView quoteView;
    @BindView(R.id.clockView)
    ClockView clockView;
    @BindView(R.id.layoutProgressBarHome)
    LinearLayoutCompat layoutProgressBarHome;
    @BindView(R.id.layoutHome)
    LinearLayoutCompat layoutHome;
    private final String TAG = HomeFragment.class.getName();
    private Resources resources;
    /**
     * Latest data delivered by the presenter; it is null until the first updateData call.
     */
    private HomeViewModel homeViewModel;

    @Inject
    HomeActivityMvpInterface.Presenter presenter;

    public HomeFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        resources = App.getContext().getResources();
        layoutProgressBarHome.setVisibility(View.VISIBLE);
        setHasOptionsMenu(true);
        ((App) getActivity().getApplication()).getComponent().inject(this);
        quoteView.setCustomEventListener(new OnCustomEventListener() {
            @Override
            public void onEvent() {
                // The quote view's event asks for a forced reload, unlike the unforced load in
                // onStart.
                presenter.loadData(true);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.setView(this);
        // This runs on every start, so returning to the screen reloads the data without forcing
        // it.
        presenter.loadData(false);

    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.rxUnsubscribe();
        if (homeViewModel != null) {
            homeViewModel.clear();
        }
    }


    @Override
    public void updateData(HomeViewModel data) {

        try {
            // The data is stored and its day shared with the application object before any view is
            // updated. Any exception is logged and ignored, for example getActivity returning null
            // once the fragment is detached.
            homeViewModel = data;
            ((App) getActivity().getApplication()).setToday(homeViewModel.today);
            UpdateCurrentDate();
        } catch (Exception ex) {
            Log.d("Error", "An Error in Home. Update Data.");

        }
    }

    /**
     * All three views are filled from the stored model. The progress layout is hidden only if
     * every earlier update succeeds, so an exception leaves it visible and is only logged.
     */
    private void UpdateCurrentDate() {
        try {

            dateDetailViewHome.updateDateDetail(homeViewModel.today.getFullJalaliDate(),
                    homeViewModel.today.getFullGregorianDate(),
                    homeViewModel.today.getFullHijriDate(),
                    homeViewModel.today.getAstrologicalSign(),
                    "");

            quoteView.updateQuote(homeViewModel.quote.QuoteText,
                    homeViewModel.quote.AuthorFullname,
                    homeViewModel.quote.AuthorUrl,
                    homeViewModel.quote.QuoteReference);

            clockView.updateTime(homeViewModel.today.GregorianYear,
                    homeViewModel.today.GregorianMonth,
                    homeViewModel.today.GregorianDay,
                    homeViewModel.today.Hour,
                    homeViewModel.today.Minute,
                    homeViewModel.today.Second);

            layoutProgressBarHome.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.d("Error", "An Error in Home. Update Current Date.");

        }
    }

}

/*
 * Launches MainActivity against a local MockWebServer that serves one fixed response to every
 * request. Each test waits for the status fragments' network calls and then reads the rows their
 * RecyclerView lays out. Because every request gets the same answer, the server's request count
 * shows how many loads each step caused. The assertions cover the request path, which entries are
 * listed, the spinner's visibility on success and on failure, and that RetofitClient keeps the
 * first Retrofit it built.
 */
package com.welrarex.ge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrarex.ge.ApiHolder.RetofitClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * The status screens in MainActivity against a MockWebServer on the port that R.string.myurl names.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusFragmentsTest {

    /**
     * The path the launch request must carry, compared as the raw encoded string the server
     * records.
     */
    static final String PATH = "/86a40924ba2e0ee731ba1641ddec509bd32f8c2f/Good%2520night%25202020";
    // The third entry lacks its French text, so it is skipped.
    static final String BODY = "{\"Staus\":{"
            + "\"a\":{\"Id\":1,\"Catagory\":\"Amor\",\"Spanish\":\"Hola\",\"French\":\"Bonjour\",\"Cat_fre\":\"Amour\"},"
            + "\"b\":{\"Id\":2,\"Catagory\":\"Vida\",\"Spanish\":\"Adios\",\"French\":\"Salut\",\"Cat_fre\":\"Vie\"},"
            + "\"c\":{\"Id\":3,\"Catagory\":\"Vida\",\"Spanish\":\"Nada\",\"Cat_fre\":\"Vie\"}}}";

    /**
     * The server must listen on this URL's port because the fragments' calls go to this host and
     * port.
     */
    final String url = RuntimeEnvironment.getApplication().getString(R.string.myurl);
    final MockWebServer server = new MockWebServer();

    @Before
    public void startHost() throws Exception {
        // start runs before each test and shutdown runs after it, so tests never hold the fixed
        // port at the same time.
        server.start(HttpUrl.get(url).port());
    }

    @After
    public void stopHost() throws Exception {
        server.shutdown();
    }

    private MainActivity launch(final MockResponse response) {
        // The same response object answers every request, so a reloaded or newly shown screen sees
        // the same body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return response;
            }
        });
        // setup runs the activity through resume. The tests read the Germany screen's views right
        // away, so its fragment is already committed when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits until the host has had the given number of requests and all calls are done, then runs their callbacks. */
    private void awaitResponses(int requests) throws InterruptedException {
        // Casts the call factory to OkHttpClient to reach its dispatcher, so this relies on
        // RetofitClient having been built with an OkHttpClient.
        OkHttpClient client = (OkHttpClient) RetofitClient.getInstance(url).callFactory();
        // Polls every 10 ms for up to 500 rounds, about 5 seconds, until the server has seen at
        // least the expected number of requests and no call is still running. It gives up after
        // that limit even if these conditions are not met, and the assertions then fail.
        for (int i = 0; i < 500 && (server.getRequestCount() < requests || client.dispatcher().runningCallsCount() > 0); i++) {
            Thread.sleep(10);
        }
        // Retrofit posts its callbacks to the main looper, which Robolectric holds until it is
        // idled, so rows appear only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows shown, as "text|category", sorted since the fragments shuffle them. */
    private static List<String> rows(RecyclerView recyclerView) {
        // Measuring and laying out at a fixed 1080 by 1920 makes RecyclerView create its child
        // rows. Without this there would be no children to read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.status)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.category)).getText());
        }
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void germanyListsFrenchTextsAndSkipsIncompleteEntry() throws Exception {
        MainActivity activity = launch(new MockResponse().setBody(BODY));
        awaitResponses(1);

        // takeRequest returns the earliest recorded request, which here is the Germany screen's
        // load at launch.
        assertEquals(PATH, server.takeRequest().getPath());
        assertEquals(Arrays.asList("Bonjour|Amour", "Salut|Vie"), rows(activity.findViewById(R.id.recyclerView)));
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
    }

    @Test
    public void spanishListsSpanishTexts() throws Exception {
        MainActivity activity = launch(new MockResponse().setBody(BODY));
        activity.findViewById(R.id.spanish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two requests are expected: the Germany load at launch and the Spanish load after the
        // click.
        awaitResponses(2);

        assertEquals(Arrays.asList("Adios|Vida", "Hola|Amor"), rows(activity.findViewById(R.id.recyclerView1)));
        assertEquals(View.GONE, activity.findViewById(R.id.pb1).getVisibility());
    }

    @Test
    public void recreatedViewsListEachEntryOnce() throws Exception {
        MainActivity activity = launch(new MockResponse().setBody(BODY));
        int[][] screens = {{R.id.germany, R.id.recyclerView}, {R.id.spanish, R.id.recyclerView1}};
        for (int i = 0; i < screens.length; i++) {
            activity.findViewById(screens[i][0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Request counts add up across rounds. Round 0 waits for 2 (launch plus the Germany
            // click) and then 3 after reattaching; round 1 waits for 4 and then 5.
            awaitResponses(2 * i + 2);
            FragmentManager manager = activity.getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.container);
            // Detaching and reattaching recreates the fragment's view but keeps the same fragment
            // instance, which triggers another load. Exactly two rows proves that entries kept
            // from the first load are not listed again.
            manager.beginTransaction().detach(fragment).commitNow();
            manager.beginTransaction().attach(fragment).commitNow();
            awaitResponses(2 * i + 3);

            assertEquals(2, rows(activity.findViewById(screens[i][1])).size());
        }
    }

    @Test
    public void bodyWithoutStausOrFailedStatusListsNothingAndKeepsSpinner() throws Exception {
        MockResponse[] responses = {new MockResponse().setBody("{\"Status\":{}}"),
                new MockResponse().setResponseCode(500).setBody(BODY)};
        for (int i = 0; i < responses.length; i++) {
            MainActivity activity = launch(responses[i]);
            // Each round launches a new activity against the same server, so the request count to
            // wait for grows by one: 1, then 2.
            awaitResponses(i + 1);

            assertEquals(Collections.emptyList(), rows(activity.findViewById(R.id.recyclerView)));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.pb).getVisibility());
        }
    }

    @Test
    public void retofitClientKeepsItsFirstBaseUrl() {
        Retrofit first = RetofitClient.getInstance(url);

        // A second call with a different base URL gets the first instance back, so the URL that
        // first reaches getInstance decides the host for all later calls.
        assertSame(first, RetofitClient.getInstance("http://localhost:1/"));
        assertEquals(url, first.baseUrl().toString());
    }
}

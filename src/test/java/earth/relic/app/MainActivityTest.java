/*
 * Checks, under Robolectric at API level 25, that launching the main activity makes its bridge's
 * WebView load the local web app address. A mocked WebView provider must be installed first, since
 * creating the WebView needs one.
 */
package earth.relic.app;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;

import android.webkit.WebViewFactory;
import android.webkit.WebViewFactoryProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 25)
public class MainActivityTest {

    @Test
    public void launchLoadsTheWebAppInTheBridge() {
        // Stands in for the device's WebView provider, which Robolectric lacks.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", mock(WebViewFactoryProvider.class, RETURNS_DEEP_STUBS));
        // setup() drives the activity through creation and resume, so the bridge and its WebView
        // exist before they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records the last URL passed to the WebView, and the comparison is exact, so
        // even a trailing slash would fail.
        assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}

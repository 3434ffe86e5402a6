/*
 * Checks that a registration reply without a data field, {"code":1}, reaches the mocked
 * LoadingView through UserIdCallback and the attached SplashPresenter as onUserIdLoaded(null).
 */
package com.lantabex.soullove.ui.presenter;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.lantabex.soullove.ui.view.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash presenter's replies that the server stand-in never gives. */
@RunWith(RobolectricTestRunner.class)
public class SplashRepliesTest {
    @Test
    public void aRegistrationReplyWithoutItsDataReachesTheSplashAsNoUserId() {
        LoadingView splash = mock(LoadingView.class);
        SplashPresenter presenter = new SplashPresenter();
        presenter.attachView(splash);
        // The view must be attached before the reply arrives, because the presenter reports to the
        // view it holds.
        new UserIdCallback(presenter).onSuccess("{\"code\":1}");
        verify(splash).onUserIdLoaded(null);
    }
}

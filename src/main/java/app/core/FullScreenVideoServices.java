package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Creates the services of the video screen: 0 the video player factory, 1 analytics, 2 the rate
 * prompt, 3 remote config.
 */
public final class FullScreenVideoServices implements Function0 {
    public final FullScreenVideoFragment fragment;
    public final int kind;

    public FullScreenVideoServices(FullScreenVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new VideoPlayerFactory(this.fragment.requireContext().getApplicationContext());
            case 1:
                return new AnalyticsLogger();
            case 2:
                return new RatePromptController();
            default:
                return new RemoteConfig();
        }
    }
}

package app.core;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 17: loads the weather in the adapter's scope, then shows it on the main thread in the adapter's tiles. */
public final class AdapterSuspendLambda implements Function2 {
    public final WeatherTileAdapter adapter;
    public final int kind;

    public AdapterSuspendLambda(WeatherTileAdapter adapter, Object continuation, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object result = this.adapter.weatherProvider.load();
        Runnable show = () -> {
            this.adapter.source.weatherResult = result;
            this.adapter.reloadTiles();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
        return Unit.INSTANCE;
    }
}

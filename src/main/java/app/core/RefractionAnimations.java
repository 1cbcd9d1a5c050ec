/*
 * Plays a one-second refraction transition over a window's decor view using an AGSL RuntimeShader,
 * which needs Android 13 or later. A noisy band sweeps down the screen: pixels ahead of it show
 * distorted content and pixels behind it fade to a fixed background color. playRefractionAnimation
 * builds the shader and sets its static uniforms, shows the dialog, then starts a ValueAnimator
 * with update and end listeners. updateRefraction pushes per-frame progress into the shader and
 * reapplies it as the view's RenderEffect.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import dralalio.launcher.R;

public final class RefractionAnimations {
    public static void playRefractionAnimation(Context context, ViewGroup decorView, DialogPresenter presenter) {
        // The noise bitmap repeats on both axes, so lookups past its edges wrap around, and linear
        // filtering smooths the values between texels.
        Bitmap perlinNoiseBitmap = ((BitmapDrawable) context.getDrawable(R.drawable.sparkle_noise_perlin_noise)).getBitmap();
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        BitmapShader noiseBitmapShader = new BitmapShader(perlinNoiseBitmap, tileMode, tileMode);
        noiseBitmapShader.setFilterMode(BitmapShader.FILTER_MODE_LINEAR);
        // Every uniform name in this source must match a name later set through setFloatUniform,
        // setColorUniform or setInputShader; RuntimeShader rejects names it cannot find.
        StringBuilder sb = new StringBuilder();
        sb.append("\n            uniform shader in_noise_bitmap;\n");
        sb.append("            uniform vec2 in_noise_bitmap_size;\n");
        sb.append("            uniform shader in_shader;\n");
        sb.append("            uniform vec3 in_noiseMove;\n");
        sb.append("            uniform vec2 in_size;\n");
        sb.append("            uniform float in_one_dp;\n");
        sb.append("            uniform float in_animationProgress;\n");
        sb.append("            uniform float in_aspectRatio;\n");
        sb.append("            layout(color) uniform vec4 in_backgroundColor;\n");
        sb.append("        vec4 main(vec2 p) {\n\n");
        sb.append("            // Between 0 and 1.\n");
        sb.append("            vec2 uv_rel = p / in_size.xy;\n\n");
        sb.append("            // Aspect ratio correction, so that the pixel size is square.\n");
        sb.append("            vec2 uv_abs = uv_rel;\n");
        sb.append("            uv_abs.x *= in_aspectRatio;\n\n");
        // Scaled coordinates are multiplied by the bitmap size to get pixel positions in the noise
        // texture, and only its first channel is used.
        sb.append("            half noiseValue = smoothstep(0.0, 1.0, in_noise_bitmap.eval(((uv_abs + (in_noiseMove.xy)) * 1.5) * in_noise_bitmap_size).x);\n\n");
        sb.append("            float screen_width = in_size.x;\n");
        sb.append("            float screen_height = in_size.y;\n");
        sb.append("            float wavy_mask_width = in_one_dp * 400.0;\n");
        sb.append("            float refraction_extension_width = in_one_dp * 200.0;\n\n");
        sb.append("            // The animation consisists of three components. Here's how they're laid out on the first frame:\n");
        sb.append("            //\n");
        sb.append("            // wavy mask:  ---xxxxxx-------------------\n");
        sb.append("            // background: ---------xxxxxxxxxxxxxxxxxxx\n");
        sb.append("            // refraction: xxxxxxxxxxxx---------------- (width of 2 * extension + wavy_mask_width)\n");
        sb.append("            //\n");
        sb.append("            // screen:     ---------xxxxxxxxxxxxxxxxxxx (this is what the user sees)\n");
        sb.append("            //\n");
        sb.append("            // The whole animation moves downward (vertically), such that the upper part of the refraction moves off the bottom edge of the screen.\n\n");
        sb.append("            // This is the animated x position of the current pixel.\n");
        // At progress 0 the offset is +400dp, and at progress 1 it is minus the screen height.
        // With density 2 and a height of 2000px, it runs from +800px to -2000px.
        sb.append("            float y = p.y + mix(wavy_mask_width, -screen_height, in_animationProgress);\n\n");
        sb.append("            // Add a bow-shaped vertical offset that bends down in the middle of the screen.\n");
        sb.append("            // This creates a parabolic displacement where the center of the screen drops lower,\n");
        sb.append("            // and the sides remain closer to their original vertical position.\n");
        sb.append("            // bow_strength controls the amplitude of the curve and grows with animation progress.\n");
        sb.append("            float bow_strength = 500.0 * in_one_dp * in_animationProgress;\n");
        // At the horizontal centre the added term is zero. At either edge it is 0.25 times
        // bow_strength, which is 125dp at full progress.
        sb.append("            float vertical = y + bow_strength * pow((p.x - 0.5 * screen_width) / screen_width, 2.0);\n\n");
        sb.append("            float refraction_mask = 1.0 - saturate(1.0 - (2 * smoothstep(0, (2 * refraction_extension_width) + wavy_mask_width, vertical)) + (noiseValue * 0.6));\n\n");
        sb.append("            // background mask is offset to the right by refraction_extension_width\n");
        // Where vertical is at most 200dp, smoothstep is 0 and the mask saturates to 1, showing
        // content. Where it is at least 600dp, the mask is saturate(-1 + noise*0.5) = 0, since
        // noise is at most 1, so only the background color shows.
        sb.append("            float background_mask = saturate(1.0 - (2 * smoothstep(0, wavy_mask_width, vertical - refraction_extension_width)) + (noiseValue * 0.5));\n\n");
        // Content is sampled shifted right by the refraction mask and up by ten times that mask in
        // dp.
        sb.append("            vec4 currValue = in_shader.eval(p + vec2(refraction_mask, refraction_mask * -(in_one_dp * 10)));\n");
        sb.append("            return mix(in_backgroundColor, currValue, background_mask);\n        }\n        ");
        RuntimeShader refractionShader = new RuntimeShader(sb.toString());
        refractionShader.setFloatUniform("in_one_dp", context.getResources().getDisplayMetrics().density);
        refractionShader.setColorUniform("in_backgroundColor", context.getColor(R.color.niagara_blue_dark_surface_bg));
        float width = decorView.getWidth();
        float height = decorView.getHeight();
        refractionShader.setFloatUniform("in_size", width, height);
        // The floor of 0.001 keeps the division finite when the view has not been laid out yet and
        // has height 0.
        refractionShader.setFloatUniform("in_aspectRatio", width / Float.max(height, 0.001f));
        refractionShader.setInputShader("in_noise_bitmap", noiseBitmapShader);
        refractionShader.setFloatUniform("in_noise_bitmap_size", perlinNoiseBitmap.getWidth(), perlinNoiseBitmap.getHeight());
        // updateRefraction derives progress from play time divided by 1000 rather than from this
        // animated value, so the duration and that divisor have to stay equal.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(1000L);
        PresentOption presentOption = new PresentOption(3);
        ((DefaultDialogPresenter) presenter).present(3, presentOption).show(decorView);
        animator.addUpdateListener(new RefractionUpdateListener(Easings.standard, refractionShader, decorView, 3));
        animator.addListener(new RefractionEndListener(decorView, 1));
        animator.start();
    }

    /**
     * Progress comes from the animator's current play time in seconds, passed through the
     * interpolator. The RenderEffect is rebuilt from the shader each frame, and the view is
     * invalidated so it redraws with the new uniforms.
     */
    public static final void updateRefraction(Interpolator interpolator, RuntimeShader shader, View decorView, ValueAnimator it) {
        float currentPlayTime = (float) it.getCurrentPlayTime();
        float progress = interpolator.getInterpolation(currentPlayTime / 1000.0f);
        shader.setFloatUniform("in_animationProgress", progress);
        float timeNoiseSeed = currentPlayTime * 0.001f * 0.0f;
        shader.setFloatUniform("in_noiseMove", timeNoiseSeed, timeNoiseSeed, timeNoiseSeed);
        decorView.setRenderEffect(RenderEffect.createRuntimeShaderEffect(shader, "in_shader"));
        decorView.invalidate();
    }
}

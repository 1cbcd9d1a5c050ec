/*
 * Packs thirteen distinct function objects into one class: each shared constant fixes an integer
 * index, and apply switches on it to decide how the argument is cast and handled. Most branches
 * take a StepBuilder, register a singleton action on it and return that action wrapped in a
 * StepHolder. Other branches answer a type test, fill a vibration composition or build a color
 * value. Some branches only cast their argument and return null.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.function.Function;

/** One function object per index; {@link #apply} dispatches on {@link #index}. */
public final class StepFactory implements Function {

    public static final StepFactory noOpStep = new StepFactory(0);
    public static final StepFactory instanceOfStep = new StepFactory(1);
    public static final StepFactory consumerStepOne = new StepFactory(2);
    public static final StepFactory consumerStepTwo = new StepFactory(3);
    public static final StepFactory consumerStepThree = new StepFactory(4);
    public static final StepFactory consumerStepFour = new StepFactory(5);
    public static final StepFactory consumerStepFive = new StepFactory(6);
    public static final StepFactory deviceStep = new StepFactory(7);
    public static final StepFactory consumerStepSix = new StepFactory(8);
    public static final StepFactory repeatStep = new StepFactory(9);
    public static final StepFactory colorStep = new StepFactory(10);
    public static final StepFactory instanceOfTwoStep = new StepFactory(11);
    public static final StepFactory targetScopeStep = new StepFactory(12);
    /**
     * Chooses the branch in apply. Indices 0 to 11 have their own case, and 12 or any other value
     * falls to the default branch.
     */
    public final int index;

    public StepFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0: {
                // The cast still throws ClassCastException for a non-Context argument, even though
                // the result is always null.
                Context context = (Context) obj;
                return null;
            }
            case 1:
                return Boolean.valueOf(obj instanceof ImageLoadScope);
            // Cases 2 to 6 and 8 share one pattern: add the singleton action to the builder, then
            // return the same action in a StepHolder so the caller keeps a handle on what was
            // registered.
            case 2: {
                StepBuilder builder = (StepBuilder) obj;
                ConsumerStepOneAction action = ConsumerStepOneAction.INSTANCE;
                builder.add(action);
                return new StepHolder(action);
            }
            case 3: {
                StepBuilder builder = (StepBuilder) obj;
                ConsumerStepTwoAction action = ConsumerStepTwoAction.INSTANCE;
                builder.add(action);
                return new StepHolder(action);
            }
            case 4: {
                StepBuilder builder = (StepBuilder) obj;
                ConsumerStepThreeAction action = ConsumerStepThreeAction.INSTANCE;
                builder.add(action);
                return new StepHolder(action);
            }
            case 5: {
                StepBuilder builder = (StepBuilder) obj;
                ConsumerStepFourAction action = ConsumerStepFourAction.INSTANCE;
                builder.add(action);
                return new StepHolder(action);
            }
            case 6: {
                StepBuilder builder = (StepBuilder) obj;
                ConsumerStepFiveAction action = ConsumerStepFiveAction.INSTANCE;
                builder.add(action);
                return new StepHolder(action);
            }
            case 7: {
                StepBuilder builder = (StepBuilder) obj;
                DeviceInfo.Companion.getClass();
                Function1 action;
                // areEqual does not throw when Build.DEVICE is null. Only the device named "jagar"
                // gets JagarDeviceAction; every other device, including a null name, gets
                // DefaultDeviceAction.
                if (Intrinsics.areEqual(Build.DEVICE, "jagar")) {
                    action = JagarDeviceAction.INSTANCE;
                    builder.add(action);
                } else {
                    action = DefaultDeviceAction.INSTANCE;
                    builder.add(action);
                }
                return new StepHolder(action);
            }
            case 8: {
                StepBuilder builder = (StepBuilder) obj;
                ConsumerStepSixAction action = ConsumerStepSixAction.INSTANCE;
                builder.add(action);
                return new StepHolder(action);
            }
            case 9: {
                VibrationCompositionBuilder vibrationCompositionBuilder = (VibrationCompositionBuilder) obj;
                // Appends five identical primitives with the same three arguments, so the
                // composition is the one primitive repeated five times in a row.
                for (int i = 0; i < 5; i++) {
                    AnimationConstants.Companion.getClass();
                    vibrationCompositionBuilder.addPrimitive(0.15f, 8, 100);
                }
                return Unit.INSTANCE;
            }
            case 10:
                // Boolean.FALSE maps to an unspecified color. Any other argument is cast to
                // Integer and converted to a color long, so a non-Integer value throws
                // ClassCastException.
                return Intrinsics.areEqual(obj, Boolean.FALSE) ? new ColorValue(ColorValue.UNSPECIFIED) : new ColorValue(ColorInterpolator.toColorLong((Integer) obj));
            case 11:
                return Boolean.valueOf(obj instanceof TypeTwo);
            default: {
                // Reached for index 12 and any index outside 0 to 11. The argument must cast to
                // TargetScope, and the result is null.
                TargetScope scope = (TargetScope) obj;
                return null;
            }
        }
    }
}

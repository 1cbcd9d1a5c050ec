/*
 * Robolectric tests for the app's own copies of library code. They cover added EvalEx functions, a
 * case-insensitive operator dictionary, a CBOR decoder, reassembly of transport-stream sections
 * with CRC checking, a binary-search seeker over media input, and okio-backed response bodies with
 * a forwarding source. Each section builds small inputs by hand, and the stream and seek tests use
 * private fakes (Sections, Input, Searcher) that record what the code under test calls.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.functions.FunctionIfc;
import com.ezylang.evalex.operators.OperatorIfc;
import com.ezylang.evalex.operators.arithmetic.InfixMinusOperator;
import com.ezylang.evalex.operators.arithmetic.InfixPlusOperator;
import com.ezylang.evalex.operators.arithmetic.PrefixMinusOperator;
import com.ezylang.evalex.operators.booleans.InfixAndOperator;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.cbor.Cbor;
import kotlin.jvm.internal.StringCompanionObject;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    // --- expression functions, registered in EvalEx in place of its own ---

    private static BigDecimal eval(String text) throws Exception {
        // The three functions are added to EvalEx's defaults; the tests call both "sech" and
        // "SECH", which works because EvalEx looks functions up regardless of case.
        ExpressionConfiguration config = ExpressionConfiguration.defaultConfiguration().withAdditionalFunctions(
                Map.<String, FunctionIfc>entry("SECH", new SechFunction()),
                Map.<String, FunctionIfc>entry("COT", new CotangentFunction()),
                Map.<String, FunctionIfc>entry("ACOS", new AcosFunction()));
        return new Expression(text, config).evaluate().getNumberValue();
    }

    @Test
    public void sechCotAcosEvaluateInExpressions() throws Exception {
        // compareTo is used because BigDecimal.equals also compares scale, so 1 and 1.0 would not
        // be equal.
        assertEquals(0, eval("sech(0)").compareTo(BigDecimal.ONE));
        assertEquals(1.0 / Math.cosh(2.0), eval("SECH(2)").doubleValue(), 1e-12);
        // cot(45) = 1, acos(0) = 90 and acos(-1) = 180 show that these functions work in degrees.
        assertEquals(1.0, eval("cot(45)").doubleValue(), 1e-9);
        assertEquals(90.0, eval("acos(0)").doubleValue(), 1e-12);
        assertEquals(180.0, eval("acos(-1)").doubleValue(), 1e-12);
    }

    @Test
    public void acosOutsideRangeAndCotOfZeroAreRejected() {
        EvaluationException high = assertThrows(EvaluationException.class, () -> eval("acos(1.5)"));
        // Each out-of-range message names the bound that was broken; cot(0) must also throw rather
        // than return a value.
        assertTrue(high.getMessage().contains("x > 1"));
        EvaluationException low = assertThrows(EvaluationException.class, () -> eval("acos(-2)"));
        assertTrue(low.getMessage().contains("x < -1"));
        assertThrows(EvaluationException.class, () -> eval("cot(0)"));
    }

    // --- operator dictionary ---

    @Test
    public void operatorsAreLookedUpIgnoringCaseByKind() throws Exception {
        // Two entries share the name "-": one prefix and one infix operator.
        TokenExtraRegistry operators = TokenExtraMap.of(
                Map.<String, OperatorIfc>entry("+", new InfixPlusOperator()),
                Map.<String, OperatorIfc>entry("-", new InfixMinusOperator()),
                Map.<String, OperatorIfc>entry("-", new PrefixMinusOperator()),
                Map.<String, OperatorIfc>entry("And", new InfixAndOperator()));
        ExpressionConfiguration config = ExpressionConfiguration.builder().operatorDictionary(operators).build();

        // Prefix minus, infix minus and plus combine as (-1) - 2 + 10 = 7.
        assertEquals(0, new Expression("-1 - 2 + 10", config).evaluate().getNumberValue().compareTo(BigDecimal.valueOf(7)));
        assertTrue(operators.hasInfixOperator("AND"));
        assertTrue(operators.getInfixOperator("and") instanceof InfixAndOperator);
        // One name, two kinds: prefix and infix minus live in separate maps.
        assertTrue(operators.getPrefixOperator("-") instanceof PrefixMinusOperator);
        assertTrue(operators.getInfixOperator("-") instanceof InfixMinusOperator);
        assertNull(operators.getPostfixOperator("-"));
        // 3 is the number of distinct names among the four entries, since "-" appears twice.
        assertEquals(3, operators.tertiaryKeys().size());
    }

    // --- CBOR ---

    @Test
    public void cborBytesDecodeToObjects() {
        // A list-of-strings serializer built from Kotlin's built-in serializers through their
        // Java-facing functions.
        KSerializer strings = BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
        // [ "a", "bc" ]
        byte[] bytes = {(byte) 0x82, 0x61, 'a', 0x62, 'b', 'c'};
        assertEquals(Arrays.asList("a", "bc"), SerialDecoder.DEFAULT.decodeBytes(strings, bytes));

        // A round trip: Cbor.Default encodes the double and the copy decodes it exactly, with a
        // delta of 0.
        byte[] encoded = Cbor.Default.encodeToByteArray(DoubleSerializer.instance, 2.5);
        assertEquals(2.5, (Double) SerialDecoder.DEFAULT.decodeBytes(DoubleSerializer.instance, encoded), 0.0);
    }

    @Test
    public void truncatedCborFails() {
        KSerializer strings = BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
        // The same list with its last byte cut off; decoding must throw.
        byte[] bytes = {(byte) 0x82, 0x61, 'a', 0x62, 'b'};
        assertThrows(Exception.class, () -> SerialDecoder.DEFAULT.decodeBytes(strings, bytes));
    }

    // --- transport stream sections ---

    private static final class Sections implements SectionHandler {
        final List<byte[]> sections = new ArrayList<>();

        @Override
        public void onStreamStart(StreamClock clock, OutputTarget output, TrackIdTable idTable) {
        }

        @Override
        public void consume(ByteArrayReader section) {
            // bytesLeft sizes the copy, and readBytes consumes the section's remaining bytes.
            byte[] bytes = new byte[section.bytesLeft()];
            section.readBytes(bytes, 0, bytes.length);
            this.sections.add(bytes);
        }
    }

    /** Table 0x02 with the checksum flag, body bytes 1..bodyLength, then its CRC. */
    private static byte[] section(int bodyLength) {
        // The length field counts the body plus the four CRC bytes and is split across two bytes,
        // with 0x80 set in the first: for a 40-byte body, length = 44, the array holds 47 bytes,
        // s[1] = 0x80 and s[2] = 44.
        int length = bodyLength + 4;
        byte[] s = new byte[3 + length];
        s[0] = 0x02;
        s[1] = (byte) (0x80 | (length >> 8));
        s[2] = (byte) length;
        for (int i = 0; i < bodyLength; i++) {
            s[3 + i] = (byte) (i + 1);
        }
        // The CRC comes from MimeConstants.computeCrc and is written most significant byte first,
        // shifting by 24, 16, 8 and 0.
        int crc = MimeConstants.computeCrc(0, 3 + bodyLength, -1, s);
        for (int i = 0; i < 4; i++) {
            s[3 + bodyLength + i] = (byte) (crc >>> (24 - 8 * i));
        }
        return s;
    }

    private static ByteArrayReader payload(int pointer, byte[] part, int from, int to) {
        // A non-negative pointer adds one leading pointer byte before part[from, to); -1 yields a
        // continuation payload with no pointer byte.
        byte[] bytes = new byte[(pointer >= 0 ? 1 : 0) + to - from];
        int at = 0;
        if (pointer >= 0) {
            bytes[at++] = (byte) pointer;
        }
        System.arraycopy(part, from, bytes, at, to - from);
        return new ByteArrayReader(bytes);
    }

    @Test
    public void sectionIsReassembledFromTwoPayloads() {
        Sections out = new Sections();
        ChunkDecoder decoder = new ChunkDecoder(out);
        // The decoder is started before any decode call.
        decoder.onStreamStart(null, null, null);
        byte[] s = section(40);

        // A flag of 1 with pointer 0 starts a section; only 20 of its 47 bytes arrive, so nothing
        // can be emitted yet.
        decoder.decode(1, payload(0, s, 0, 20));
        assertTrue(out.sections.isEmpty());
        // The remaining 27 bytes complete the length from the header, so exactly one section is
        // delivered.
        decoder.decode(0, payload(-1, s, 20, s.length));

        assertEquals(1, out.sections.size());
        // Header plus body; the four checksum bytes are hidden.
        assertArrayEquals(Arrays.copyOf(s, 3 + 40), out.sections.get(0));
    }

    @Test
    public void badChecksumDropsSectionAndInputWaitsForNextStart() {
        Sections out = new Sections();
        ChunkDecoder decoder = new ChunkDecoder(out);
        decoder.onStreamStart(null, null, null);
        byte[] bad = section(10);
        // Flips one bit of the third body byte so the stored CRC no longer matches.
        bad[5] ^= 1;
        decoder.decode(1, payload(0, bad, 0, bad.length));
        assertTrue(out.sections.isEmpty());

        byte[] good = section(10);
        // Not a start segment: ignored while waiting.
        decoder.decode(0, payload(-1, good, 0, good.length));
        assertTrue(out.sections.isEmpty());
        decoder.decode(1, payload(0, good, 0, good.length));
        assertEquals(1, out.sections.size());
    }

    // --- binary-search seeking ---

    private static final class Input implements MediaInput {
        /**
         * Fake input whose position moves only through skipBytes; resetting the peek position does
         * nothing.
         */
        long position;

        @Override
        public long getPosition() {
            return this.position;
        }

        @Override
        public void skipBytes(int count) {
            this.position += count;
        }

        @Override
        public void resetPeekPosition() {
        }
    }

    private static final class Searcher implements PositionSearcher {
        /**
         * Returns queued outcomes in order and records the input position of each search; running
         * out of outcomes makes removeFirst throw, which flags an extra search.
         */
        final Deque<SearchOutcome> outcomes = new ArrayDeque<>();
        final List<Long> searchedAt = new ArrayList<>();
        int finished;

        @Override
        public SearchOutcome search(MediaInput input, long targetValue) {
            this.searchedAt.add(input.getPosition());
            return this.outcomes.removeFirst();
        }

        @Override
        public void onSearchFinished() {
            this.finished++;
        }
    }

    @Test
    public void seekerAsksForSeekThenContinuesInPlace() {
        Searcher searcher = new Searcher();
        // The results fit a linear estimate: target 500 out of 1000 maps to 5,000,000 out of
        // 10,000,000.
        ProgressiveSeeker seeker = new ProgressiveSeeker(t -> t, searcher, 0L, 1000L, 0L, 10_000_000L, 0L, 1000);
        Input input = new Input();
        PositionHolder holder = new PositionHolder();

        seeker.updateSearchPoint(500L);
        // 5,000,000 is too far to skip: a seek is asked for and the window is kept.
        assertEquals(1, seeker.findSeekPosition(input, holder));
        assertEquals(5_000_000L, holder.position);

        input.position = holder.position;
        searcher.outcomes.add(new SearchOutcome(-2, 400L, 5_000_000L));
        // After value 400 is found at 5,000,000, the estimate toward 1000 at 10,000,000 is
        // 5,000,000 + 100/600 × 5,000,000 = 5,833,333; the second outcome stays queued because a
        // seek is requested before searching again.
        searcher.outcomes.add(new SearchOutcome(0, 500L, 5_833_433L));
        // Value 400 below the target raises the lower bound; the new estimate is too far again.
        assertEquals(1, seeker.findSeekPosition(input, holder));
        assertEquals(5_833_333L, holder.position);
        assertEquals(1, searcher.searchedAt.size());

        input.position = holder.position;
        // The queued outcome reports the target at 5,833,433, so the seeker returns 0, finishes
        // the search once and clears currentNode.
        assertEquals(0, seeker.findSeekPosition(input, holder));
        // Found 100 bytes ahead: skipped in place, no seek.
        assertEquals(5_833_433L, input.position);
        assertEquals(1, searcher.finished);
        assertNull(seeker.currentNode);
    }

    @Test
    public void narrowWindowEndsAtLowerBound() {
        Searcher searcher = new Searcher();
        ProgressiveSeeker seeker = new ProgressiveSeeker(t -> t, searcher, 0L, 1000L, 100L, 600L, 0L, 1000);
        Input input = new Input();
        PositionHolder holder = new PositionHolder();
        // Here the search ends at once: the holder gets the lower position 100, onSearchFinished
        // runs once and search is never called.
        seeker.updateSearchPoint(10L);
        assertEquals(1, seeker.findSeekPosition(input, holder));
        assertEquals(100L, holder.position);
        assertEquals(1, searcher.finished);
        assertTrue(searcher.searchedAt.isEmpty());
    }

    // --- response bodies ---

    @Test
    public void responseBodyReadsItsSourceAndCloseClosesIt() throws Exception {
        // The shared empty body reports length 0 and an exhausted source.
        assertEquals(0L, ResponseBody.EMPTY_BODY.contentLength());
        assertTrue(ResponseBody.EMPTY_BODY.source().exhausted());

        BufferedSource source = Okio.buffer((Source) new Buffer().writeUtf8("hello body"));
        // The declared length 10 is reported as given, and no content type is set.
        ResponseBody body = new BufferResponseBody(source, 10L);
        assertEquals(10L, body.contentLength());
        assertNull(body.contentType());
        assertEquals("hello", body.source().readUtf8(5));
        // Closing the body closes its source, so any later read throws IllegalStateException.
        body.close();
        assertThrows(IllegalStateException.class, () -> source.readUtf8(1));
    }

    @Test
    public void forwardingSourceDelegatesReads() throws Exception {
        Buffer data = new Buffer().writeUtf8("abc");
        // An empty anonymous subclass is enough to exercise the delegation.
        K1srbTGCu4LoVqu forwarding = new K1srbTGCu4LoVqu(data) {
        };
        Buffer sink = new Buffer();
        // The first read moves all 3 bytes even though 10 were requested, and the next read
        // returns -1 at the end; the timeout is the delegate's own object.
        assertEquals(3L, forwarding.read(sink, 10L));
        assertEquals(-1L, forwarding.read(sink, 10L));
        assertEquals("abc", sink.readUtf8());
        assertSame(data.timeout(), forwarding.timeout());
        assertFalse(forwarding.toString().isEmpty());
    }
}

/*
 * Checks small library-side classes on their own. The safe-browsing adapter must pass
 * showInterstitial to the framework response it holds. The unsupported consumers must reject a
 * value with a message naming the instance. The protobuf message classes must answer the runtime's
 * basic queries.
 */
package cn.garnovel.live;

import static org.junit.Assert.*;

import android.webkit.SafeBrowsingResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ItemSummary;
import unnamed.ListHolderBuilder;
import unnamed.ListHolderMessage;
import unnamed.SafeBrowsingResponseAdapter;
import unnamed.UnsupportedConsumer;
import unnamed.UnsupportedNestedConsumer;
import unnamed.ValueConsumer;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void showInterstitialReachesTheFrameworkResponse() {
        // A Boolean array lets the check tell an uncalled method (null) from a call with false.
        Boolean[] shown = new Boolean[1];
        SafeBrowsingResponseAdapter adapter = new SafeBrowsingResponseAdapter();
        adapter.frameworkResponse = new SafeBrowsingResponse() {
            public void showInterstitial(boolean allowReporting) { shown[0] = allowReporting; }
            public void proceed(boolean report) { }
            public void backToSafety(boolean report) { }
        };
        adapter.showInterstitial(true);
        assertEquals(Boolean.TRUE, shown[0]);
    }

    @Test
    public void unsupportedConsumersRefuseEveryValue() {
        for (ValueConsumer consumer : new ValueConsumer[]{UnsupportedConsumer.INSTANCE, UnsupportedNestedConsumer.INSTANCE}) {
            try {
                // The message is expected to contain the first argument, so the failing instance
                // can be identified.
                consumer.accept("instance-1", 7);
                fail();
            } catch (UnsupportedOperationException e) {
                assertTrue(e.getMessage().contains("instance-1"));
            }
        }
    }

    @Test
    public void messagesAnswerTheProtobufRuntime() {
        ItemSummary summary = new ItemSummary();
        assertTrue(summary.isInitialized());
        // Two instances must share one default instance.
        assertSame(summary.getDefaultInstanceForType(), new ItemSummary().getDefaultInstanceForType());
        // newBuilderForType must give the specific builder, not the general MessageBuilder.
        assertTrue(new ListHolderMessage().newBuilderForType() instanceof ListHolderBuilder);
    }
}

/*
 * Each time the zero-argument function is invoked, it returns one of many unrelated values, chosen
 * by the integer fixed at construction. Every call re-runs the chosen branch, so the lists, disk
 * cache, map options and serializers are built anew on each call rather than cached.
 */
package app.graphics

import android.os.StatFs
import cache.DiskCache
import com.braze.models.outgoing.BrazeProperties
import com.braze.models.push.BrazeNotificationPayload
import com.google.android.gms.maps.GoogleMapOptions
import files.FileSystems
import model.FirstFieldResponseDto
import model.FirstFieldResponseDtoSerializer
import model.FirstMessageDto
import model.FirstMessageDtoSerializer
import model.ModelFactory
import model.SecondFieldResponseDto
import model.SecondFieldResponseDtoSerializer
import model.SecondMessageDto
import model.SecondMessageDtoSerializer
import model.SendFieldResponseDto
import model.SendMessageDto
import model.ThirdFieldResponseDto
import model.ThirdFieldResponseDtoSerializer
import registry.RegistryDefaults
import registry.RegistryHolder
import serialization.SealedClassSerializer

/** Supplies one of several values, selected by [id]. */
class ProviderFactory(val id: Int) : Function0<Any?>
{

    override fun invoke(): Any?
    {
        // Ids 0 through 28 each have their own branch; any other id, including a negative one,
        // takes the else branch.
        return when (id)
        {
            0 ->
            {
                val state = GraphicsDefaults.state
                DefaultValue
            }
            1 -> FallbackValue
            // Lists 2 to 5 hold path-like strings in a fixed order; list 3 is a subset of list 2,
            // and list 4 is a subset of list 5.
            2 -> listOf(
                "onboarding/wallet/account/claim-v2", "onboarding/wallet/account/claim-v3",
                "screens/org-search", "screens/wallet/move-funds/bill-pay"
            )
            3 -> listOf("onboarding/wallet/account/claim-v2", "screens/org-search")
            4 -> listOf(
                "screens/org-search", "instant-card/activate",
                "onboarding/wallet/account/claim-v2", "onboarding/wallet/account/claim-v3",
                "onboarding/account/login"
            )
            5 -> listOf(
                "screens/org-search", "screens/write-review", "instant-card/activate",
                "onboarding/wallet/account/claim-v2", "onboarding/wallet/account/claim-v3",
                "onboarding/account/login", "screens/debit-card/update", "screens/bank/update",
                "screens/passcode/update", "screens/phone-number/update", "screens/email/update/verify-email",
                "screens/email/update/verify-phone", "install", "/authentication", "uber/authentication"
            )
            6 -> BrazeProperties.c()
            7 -> BrazeProperties.b()
            8 -> com.braze.models.outgoing.d_2.a()
            9 -> com.braze.models.outgoing.d_2.b()
            10 -> com.braze.models.outgoing.h_2.b()
            11 ->
            {
                val current = RegistryHolder.current
                RegistryDefaults.create()
            }
            // Default map options, newly constructed on each call.
            12 -> GoogleMapOptions()
            13 -> com.braze.models.outgoing.event.a_2.b()
            14 -> com.braze.models.outgoing.event.a_2.q("feed_displayed")
            15 -> com.braze.models.outgoing.event.a_2.c()
            16 -> com.braze.models.outgoing.event.b_2.b()
            17 ->
            {
                // Builds a disk cache in a subdirectory of the temporary directory, sized from the
                // disk that holds it.
                val fileSystem = FileSystems.system
                val directory = FileSystems.temporaryDirectory.resolve("coil3_disk_cache")
                // 2% of the disk, kept between 10 MiB and 250 MiB; 10 MiB if the disk can't be queried.
                var maxSize = 10485760L
                // Every exception is swallowed, including ones from toFile or mkdir, so the cache
                // is still built, at the default size.
                try
                {
                    val file = directory.toFile()
                    // The directory must exist before StatFs can query its file system; mkdir's
                    // result is ignored, so an existing directory is fine.
                    file.mkdir()
                    val absolutePath = file.absolutePath
                    val fs = StatFs(absolutePath)
                    val blockCountLong = fs.blockCountLong
                    // Examples with 4096-byte blocks: 16,777,216 blocks give about 1.37 GB, capped
                    // to 262,144,000; 65,536 blocks give 5,368,709, raised to 10,485,760;
                    // 2,621,440 blocks give 214,748,364, which is kept.
                    maxSize = (0.02 * (fs.blockSizeLong * blockCountLong)).toLong()
                        .coerceIn(10485760L, 262144000L)
                }
                catch (e: Exception)
                {
                }
                DiskCache(maxSize, fileSystem, directory)
            }
            18 -> BrazeNotificationPayload.Companion.h()
            19 -> BrazeNotificationPayload.Companion.e()
            20 -> ModelFactory.create()
            // Pairs each subclass with the serializer at the same position, so the two arrays must
            // keep the same length and order; no class annotations are supplied.
            21 -> SealedClassSerializer(
                "zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto",
                SendFieldResponseDto::class,
                arrayOf(FirstFieldResponseDto::class, SecondFieldResponseDto::class, ThirdFieldResponseDto::class),
                arrayOf(FirstFieldResponseDtoSerializer, SecondFieldResponseDtoSerializer, ThirdFieldResponseDtoSerializer),
                arrayOf(),
            )
            // Same pattern, with the two message subclasses of SendMessageDto.
            22 -> SealedClassSerializer(
                "zendesk.conversationkit.android.internal.rest.model.SendMessageDto",
                SendMessageDto::class,
                arrayOf(FirstMessageDto::class, SecondMessageDto::class),
                arrayOf(FirstMessageDtoSerializer, SecondMessageDtoSerializer),
                arrayOf(),
            )
            23 -> com.braze.models.response.m.d()
            24 -> com.braze.models.response.m.i()
            25 -> com.braze.models.response.m.h()
            26 -> com.braze.models.response.m.f()
            27 -> com.braze.models.response.m.e()
            28 -> com.braze.models.response.m.b()
            else -> com.braze.models.response.m.c()
        }
    } // invoke

} // ProviderFactory

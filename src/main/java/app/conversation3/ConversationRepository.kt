/*
 * Wraps a remote conversation API reached through network.api (and network.createMessage) and
 * turns its responses into models with the mapper functions. Each request body carries a
 * RequestContext from buildRequestContext, which joins settings.accountId with an identity and
 * signature. Responses that come as a wrapper go through toConversationModelFromWrapper and then
 * obtainMembers. sendPendingMessage is the only method with a set order of calls: it waits until
 * fayeClient reports a realtime connection, then creates the message over HTTP, then waits on
 * fayeClient for the full message.
 */
package app.conversation3

import app.conversation.action.KitRequestFactory
import dto.ActorInfo
import dto.CardActionDto
import dto.CardPartDto
import dto.CreateUserRequest
import dto.FilePartDto
import dto.HistoryRequest
import dto.ImagePartDto
import dto.MetadataRequest
import dto.MultiPartMessageRequest
import dto.PointerDto
import dto.RequestContext
import dto.RequestOptions
import dto.SendMessageRequest
import dto.StartConversationRequest
import dto.StartType
import dto.TextMessageRequest
import faye.FayeClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import login.ConfigRequest
import mapper.ConversationRef
import mapper.ResponseUnwrapper
import mapper.obtainMembers
import mapper.toConversation
import mapper.toConversationModelDefault
import mapper.toConversationModelFromWrapper
import mapper.toMessage
import mapper.toMessageWithDetails
import model.AccountTypeState
import model.ActorRole
import model.AuthToken
import model.CardPart
import model.ConversationModel
import model.FilePart
import model.HistoryCursor
import model.HistoryPage
import model.ImagePart
import model.Message
import model.MessagesPage
import model.MultiPartContent
import model.SdkConfig
import model.SentState
import model.TextContent
import network.RequestBuilder
import app.event2.ConnectionStatus
import settings.ConversationKitSettings
import app.timefilter.ContextHelper
import token.AppConfig
import java.io.IOException
import java.util.Date

class ConversationRepository(
    val settings: ConversationKitSettings,
    val config: SdkConfig,
    val fayeClient: FayeClient,
    val network: RequestBuilder,
    val clientDtoProvider: KitRequestFactory,
) {
    /**
     * Looked up by the raw auth token in authenticateUser, whose code expects the unwrapped entry
     * to be an AppConfig.
     */
    val cache = ContextHelper(28)

    /**
     * Every method that builds a request body gets its context here, so the account id always
     * comes from settings and never from a parameter.
     */
    fun buildRequestContext(identity: String, signature: String): RequestContext {
        return clientDtoProvider.createRequest(settings.accountId, identity, signature)
    }

    suspend fun startConversation(
        appId: String, 
        identity: AccountTypeState, 
        proactive: String?,
        metadata: Map<String, String>, 
        identity2: String, 
        signature: String, 
        conversationId: String
    ): ConversationModel {
        // For example, proactive = null or "" gives CONVERSATION_START, and "abc" gives PROACTIVE;
        // the value is still passed unchanged as proactiveId in both cases.
        val startType = if (proactive.isNullOrEmpty()) StartType.CONVERSATION_START else StartType.PROACTIVE
        val requestContext = buildRequestContext(identity2, signature)
        
        val requestDto = StartConversationRequest(
            identity = identity, 
            startType = startType, 
            request = requestContext, 
            proactiveId = proactive, 
            metadata = metadata
        )
        
        val response = network.api.startConversation(
            appId, 
            network.baseUrl, 
            network.token, 
            requestDto
        )
        
        // conversationId is not part of the request and is only given to the mapper.
        val model = toConversationModelFromWrapper(response, conversationId)
        return obtainMembers(model)
    }

    suspend fun fetchConversation(appId: String, authToken: ConversationRef): ConversationModel {
        val response = network.api.fetchConversation(
            appId, 
            network.baseUrl, 
            network.token
        )
        
        // authToken is only handed to the mapper; the request itself is authorised with
        // network.token.
        return toConversation(response, config.identity.accountId, authToken)
    }

    suspend fun fetchConversationDetails(appId: String, conversationId: String, conversationId2: String): ConversationModel {
        // The first conversationId goes into the request, while conversationId2 is only used when
        // mapping the response.
        val response = network.api.fetchDetails(
            appId, 
            network.baseUrl, 
            conversationId
        )
        
        val model = toConversationModelFromWrapper(response, conversationId2)
        return obtainMembers(model)
    }

    suspend fun fetchMessages(day: Int, id: String, convId: String): MessagesPage {
        val response = network.api.fetchMessages(
            id, 
            network.baseUrl, 
            convId, 
            day
        )
        
        // Each message is mapped on its own into a ConversationModel and filled through
        // obtainMembers; an empty list gives an empty page that still carries the server cursor.
        val items = response.messages.map { 
            obtainMembers(
                toConversationModelDefault(
                    it, 
                    convId
                )
            )
        }
        return MessagesPage(
            messages = items, 
            cursor = response.meta.cursor
        )
    }

    /**
     * The parameters are forwarded in this order, with no checks, and hasMore and hasPrevious are
     * copied from the response as they are.
     */
    suspend fun fetchHistoryPage(url: String, unreadCount: String, includeContent: Double): HistoryPage {
        val response = network.api.fetchHistory(
            url, 
            network.baseUrl, 
            unreadCount, 
            includeContent
        )
        
        val messages = response.items.map { it.toMessage() }
        return HistoryPage(
            messages, 
            response.hasMore, 
            response.hasPrevious
        )
    }

    suspend fun authenticateUser(authToken: String, authToken2: String, unreadCount: String, authToken3: String, authToken4: String?): ConversationModel {
        val requestContext = buildRequestContext(authToken2, authToken3)
        val token = AuthToken(authToken)
        // If the cache entry does not unwrap to an AppConfig, the cast throws ClassCastException
        // before any request is sent.
        val accountId = (ResponseUnwrapper.unwrap(cache.lookup(authToken)) as AppConfig).accountId
        
        // authToken4 decides both optional fields: when it is null, unreadCount is dropped too,
        // even if it is non-empty; otherwise both are sent.
        val configRequest = if (authToken4 == null) {
            ConfigRequest(accountId, null, null, requestContext)
        } else {
            ConfigRequest(accountId, unreadCount, authToken4, requestContext)
        }
        
        // This call builds its own "Bearer " header from authToken, whereas most other calls here
        // send network.token or a given token as is.
        val response = network.api.authenticate(
            network.baseUrl, 
            "Bearer $authToken", 
            configRequest
        )
        
        return toConversation(response, config.identity.accountId, token)
    }

    suspend fun createUser(appId: String, authToken: String, unreadCount: String, authToken2: String, authToken3: String, authToken4: String): ConversationModel {
        // unreadCount becomes the external id, authToken2 is the user id and also the id given to
        // the mapper, and authToken3 and authToken4 become the identity and signature of the
        // context.
        val requestDto = CreateUserRequest(
            externalId = unreadCount, 
            user = ActorInfo(
                id = authToken2, 
                actorRole = ActorRole.USER.value, 
                externalId = null, 
                request = buildRequestContext(authToken3, authToken4)
            )
        )
        
        val response = network.api.createUser(
            appId, 
            network.baseUrl, 
            authToken, 
            requestDto
        )
        
        val model = toConversationModelFromWrapper(response, authToken2)
        return obtainMembers(model)
    }

    suspend fun sendMessage(
        appId: String, 
        conversationId: String, 
        createdAt: Date, 
        displayName: String, 
        message: Message, 
        userId: String, 
        identity: String, 
        signature: String
    ): Message {
        // The author's externalId comes from message.displayName, while the displayName parameter
        // is only used when mapping the response.
        val author = ActorInfo(
            id = userId, 
            actorRole = ActorRole.USER.value, 
            externalId = message.displayName, 
            request = buildRequestContext(identity, signature)
        )
        val messageContent = message.content
        // Only text and multi-part content can be sent; any other content type throws
        // IllegalArgumentException before any network call is made.
        val messageRequestBody = when (messageContent) {
            is TextContent -> {
                // The arguments are positional, and their order differs from
                // MultiPartMessageRequest, so the two must be edited with care.
                TextMessageRequest(
                    message.author.role.value, 
                    message.payload, 
                    messageContent.text, 
                    message.metadata
                )
            }
            is MultiPartContent -> {
                // Parts are mapped one to one and keep their order; the when has no else branch,
                // so a new part type needs its own branch here.
                val partDtos = messageContent.parts.map { part ->
                    when (part) {
                        is ImagePart -> {
                            ImagePartDto(
                                url = part.url, 
                                mimeType = part.mimeType, 
                                altText = part.altText, 
                                caption = part.caption
                            )
                        }
                        is FilePart -> {
                            FilePartDto(
                                url = part.url, 
                                mimeType = part.mimeType, 
                                altText = part.altText, 
                                thumbnailUrl = part.thumbnailUrl
                            )
                        }
                        is CardPart -> {
                            // Only label and value of each action are sent, in list order; a card
                            // with no actions sends an empty list.
                            val actions = part.actions.map { action ->
                                CardActionDto(
                                    label = action.label, 
                                    value = action.value
                                )
                            }
                            CardPartDto(
                                title = part.title, 
                                description = part.description, 
                                mediaUrl = part.mediaUrl, 
                                actions = actions
                            )
                        }
                    }
                }
                MultiPartMessageRequest(
                    message.author.role.value, 
                    message.metadata, 
                    message.payload, 
                    partDtos, 
                    messageContent.text
                )
            }
            else -> {
                throw IllegalArgumentException("Message with the ${messageContent.type} content type cannot be sent by this SDK")
            }
        }
        
        val request = SendMessageRequest(
            author = author, 
            request = messageRequestBody
        )
        
        val response = network.api.sendMessage(
            appId, 
            network.baseUrl, 
            conversationId, 
            request
        )
        
        // Only the first returned item is used, and first() throws NoSuchElementException if the
        // response has no items.
        val details = toMessageWithDetails(
            response.items.first(), 
            createdAt, 
            displayName
        )
        // The status is always replaced with SentState, whatever the mapper produced.
        return details.copy(status = SentState())
    }

    suspend fun updateMetadata(identity: String, signature: String, appId: String, conversationId: String, metadata: Map<String, String>, userId: String): ConversationModel {
        // userId is not sent; it only tells the mapper whose view of the conversation to build.
        val requestDto = MetadataRequest(
            buildRequestContext(identity, signature), 
            metadata
        )
        
        val response = network.api.updateMetadata(
            appId, 
            network.baseUrl, 
            conversationId, 
            requestDto
        )
        
        val model = toConversationModelFromWrapper(response, userId)
        return obtainMembers(model)
    }

    @Throws(IOException::class)
    suspend fun sendPendingMessage(
        appId: String, 
        conversationId: String, 
        userId: String, 
        createdAt: Date, 
        displayName: String, 
        identity: String, 
        signature: String, 
        cursor: HistoryCursor, 
        message: Message
    ): Message {
        val currentState = fayeClient.connectionState
        // If the connection is already realtime, the wait below is skipped and the request goes
        // out at once.
        val notRealtime = currentState.value != ConnectionStatus.CONNECTED_REALTIME
        
        if (notRealtime) {
            // Suspend until the realtime connection is established.
            currentState
                .takeWhile { it != ConnectionStatus.CONNECTED_REALTIME }
                .collect()
        }
        
        // The history cursor is copied field by field into PointerDto (cursorId to id,
        // cursorSource to source), and the options use their defaults.
        val createMessageRequest = HistoryRequest(
            requester = ActorInfo(
                id = userId, 
                actorRole = ActorRole.USER.value, 
                externalId = displayName, 
                request = buildRequestContext(identity, signature)
            ), 
            options = RequestOptions(), 
            cursor = PointerDto(
                timestamp = cursor.timestamp, 
                id = cursor.cursorId, 
                cursorType = cursor.cursorType, 
                source = cursor.cursorSource
            )
        )
        
        // Failures here are not caught and reach the caller, as the declared IOException allows.
        val result = network.createMessage(appId, conversationId, createMessageRequest)
        
        // On failure, fall back to the original message carrying the id assigned by the server.
        val fullMessage = try {
            fayeClient.awaitMessage(result.messageId)
        } catch (e: UnsupportedOperationException) {
            // UnsupportedOperationException and CancellationException are rethrown so that
            // cancelling the coroutine is not swallowed by the general fallback below.
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return message.copy(id = result.messageId)
        }
        
        return try {
            // The caller's createdAt and displayName replace the values received over Faye; if
            // copy throws anything other than UnsupportedOperationException, the same fallback to
            // the server id is used.
            fullMessage.copy(createdAt = createdAt, displayName = displayName)
        } catch (e: UnsupportedOperationException) {
            throw e
        } catch (e: Exception) {
            message.copy(id = result.messageId)
        }
    }
}

package app.deeplink4

import builtins.StandardAnnotationNames
import com.alleria.deeplink.impl.DeepLinkDispatchActivity
import constants.EnumValue
import javaannotations.JavaAnnotationParameterNames
import javaannotations.JavaAnnotationTargetMapper
import javaannotations.JavaRetentionAnnotationDescriptor
import javaannotations.JavaTargetAnnotationDescriptor
import javareflect.JavaArrayArgument
import javareflect.JavaEnumValueArgument
import names.ClassId
import names.Name
import nodes.LayoutElement
import nullability.AnnotationReportSettings
import packagescope.PackageScope
import resolver.JavaResolverComponents
import scopes.MemberScope
import state.NodeWrapper
import utils.compact

/**
 * Supplies a lazily computed value for [target]; [kind] selects which value is computed.
 */
class DeepLinkValueSupplier(
	val target: Any?,
	val kind: Int,
) : () -> Any? {

	/**
	 * Each kind casts target to a different type, so a kind paired with the wrong target throws
	 * ClassCastException. Any kind outside 0–4 is treated as a PackageScope.
	 */
	override fun invoke(): Any? = when (kind) {
		0 -> {
			// Reads the extra that DeepLinkIntentFactory stores under "shortcut_id". A missing or
			// non-String value yields null.
			val shortcutId = (target as DeepLinkDispatchActivity).intent?.extras?.get("shortcut_id")
			shortcutId as? String
		}
		1 -> {
			val settings = target as AnnotationReportSettings
			// The order is fixed: the global level first, then the optional migration level, then
			// one "@annotation:level" entry per user-defined level.
			buildList {
				add(settings.globalLevel.description)
				settings.migrationLevel?.let {
					add("under-migration:" + it.description)
				}
				for ((annotation, level) in settings.userDefinedLevels) {
					add("@" + annotation + ":" + level.description)
				}
			}.toTypedArray()
		}
		2 -> {
			val argument = (target as JavaRetentionAnnotationDescriptor).firstArgument as? JavaEnumValueArgument
			val retention = argument?.let {
				JavaAnnotationTargetMapper.retentionByName[Name.identifier(it.entry.name).asString()]
			}
			val retentionValue = retention?.let {
				val annotationName = StandardAnnotationNames.retention
				EnumValue(ClassId(annotationName.parent(), annotationName.shortName()), Name.identifier(it.name))
			}
			// A missing, non-enum or unmapped retention argument gives an empty map, never null.
			retentionValue?.let { mapOf(JavaAnnotationParameterNames.retentionValue to it) }
				?: emptyMap<Name, Any>()
		}
		3 -> {
			val argument = (target as JavaTargetAnnotationDescriptor).firstArgument
			// A single enum argument is mapped as a one-element list, the same way as an array.
			val targets = when (argument) {
				is JavaArrayArgument -> JavaAnnotationTargetMapper.mapTargetArguments(argument.elements)
				is JavaEnumValueArgument -> JavaAnnotationTargetMapper.mapTargetArguments(listOf(argument))
				else -> null
			}
			targets?.let { mapOf(JavaAnnotationParameterNames.targetValue to it) }
				?: emptyMap<Name, Any>()
		}
		4 -> ((target as NodeWrapper).delegate.node as LayoutElement).resolve()
		else -> {
			val packageScope = target as PackageScope
			val fragment = packageScope.packageFragment
			val scopes = ArrayList<MemberScope>()
			for (binaryClass in fragment.binaryClasses.values) {
				val scope = (packageScope.context.components as JavaResolverComponents)
					.scopeFactory
					.createScope(fragment, binaryClass)
				// Binary classes for which no scope is created are skipped.
				if (scope != null) {
					scopes.add(scope)
				}
			}
			scopes.compact().toTypedArray()
		}
	}
}

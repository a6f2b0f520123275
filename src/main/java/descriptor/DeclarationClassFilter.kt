package descriptor

import org.jetbrains.kotlin.descriptors.CallableMemberDescriptor
import org.jetbrains.kotlin.descriptors.ClassDescriptor

// Matches declared members whose containing class is listed in the class name map
class DeclarationClassFilter(
        private val owner : Owner)
    : (CallableMemberDescriptor) -> Boolean by { it.kind == CallableMemberDescriptor.Kind.DECLARATION && ClassNameMap.mappedNames.containsKey(cg.i_2.g(it.containingDeclaration as ClassDescriptor)) }

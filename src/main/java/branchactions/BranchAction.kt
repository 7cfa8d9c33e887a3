package branchactions

import com.elmerio.models.Branch

/** What a branch row does with its branch when one of its buttons is tapped. */
typealias BranchAction = (Branch) -> Unit

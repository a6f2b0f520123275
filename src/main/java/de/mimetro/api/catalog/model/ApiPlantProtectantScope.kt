/*
 * Lists the scope values a plant protectant template can carry, including UNKNOWN and OBSOLETE.
 */
package de.mimetro.api.catalog.model

import androidx.annotation.Keep

@Keep
enum class ApiPlantProtectantScope {
    A,B,P,D,F,W,H,I,M,N,E,R,V,L,X,K,S,T,Z,Y,UNKNOWN,OBSOLETE
}

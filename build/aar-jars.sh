#!/usr/bin/env bash
# Makes a jar beside each AAR that the pom asks for as a jar, from the AAR's classes.jar, so that
# Maven can put it on the class path. Reruns until every dependency resolves.
set -u
repo=${MAVEN_REPO:-$HOME/.m2/repository}
for round in 1 2 3 4 5 6 7 8; do
  missing=$(mvn -B dependency:resolve 2>&1 | sed 's/\x1b\[[0-9;]*m//g' | grep ERROR | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.-]+' | sort -u)
  if [ -z "$missing" ]; then
    # Glide is served as a jar too, but its resources (and so its R) come only with its AAR.
    mvn -q -B dependency:get -Dartifact=com.github.bumptech.glide:glide:4.12.0:aar -Dtransitive=false >/dev/null 2>&1
    echo "all resolved after $round rounds"; exit 0
  fi
  for coord in $missing; do
    IFS=: read -r g a t v <<<"$coord"
    dir="$repo/${g//.//}/$a/$v"
    [ -f "$dir/$a-$v.aar" ] || mvn -q -B dependency:get -Dartifact="$g:$a:$v:aar" -Dtransitive=false >/dev/null 2>&1
    if [ -f "$dir/$a-$v.aar" ]; then
      unzip -p "$dir/$a-$v.aar" classes.jar > "$dir/$a-$v.jar" && rm -f "$dir/$a-$v.jar.lastUpdated"
    else
      echo "no aar for $coord"
    fi
  done
done
exit 1
